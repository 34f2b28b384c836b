package c.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Stand-in for EasyImage under its obfuscated name, written from the app's callers; hands on to
 * the {@link EasyImage} stand-in.
 */
public class a_2 {

    /** openGallery. */
    public static void a(Activity activity, int type) {
        EasyImage.openGallery(activity, type);
    }

    /** openCamera. */
    public static void b(Activity activity, int type) {
        EasyImage.openCamera(activity, type);
    }

    /** handleActivityResult. */
    public static void a(int requestCode, int resultCode, Intent data, Activity activity,
                         final a_3 callbacks) {
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                callbacks.onImagePickerError(e, b_2.valueOf(source.name()), type);
            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                callbacks.onImagesPicked(imageFiles, b_2.valueOf(source.name()), type);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                callbacks.onCanceled(b_2.valueOf(source.name()), type);
            }
        });
    }

    /** configuration. */
    public static c_2 a(Context context) {
        return new c_2(EasyImage.configuration(context));
    }

    /** Callbacks. */
    public interface a_3 {
        void onImagePickerError(Exception e, b_2 source, int type);

        void onImagesPicked(List<File> imageFiles, b_2 source, int type);

        void onCanceled(b_2 source, int type);
    }

    /** ImageSource. */
    public enum b_2 {
        GALLERY, CAMERA
    }

    /** Configuration. */
    public static class c_2 {
        private final EasyImage.Configuration configuration;

        c_2(EasyImage.Configuration configuration) {
            this.configuration = configuration;
        }

        /** Images folder name. */
        public c_2 a(String folderName) {
            configuration.setImagesFolderName(folderName);
            return this;
        }

        /** Copy taken photos to the public gallery. */
        public c_2 a(boolean copy) {
            configuration.setCopyTakenPhotosToPublicGalleryAppFolder(copy);
            return this;
        }

        /** Copy picked images to the public gallery. */
        public c_2 b(boolean copy) {
            configuration.setCopyPickedImagesToPublicGalleryAppFolder(copy);
            return this;
        }
    }
}
