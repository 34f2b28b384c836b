package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyImage (jkwiecien, not served), written from the app's callers: opens the
 * system camera or gallery, and on the activity result copies the returned picture into a file
 * in the app's cache and hands it to the Callbacks (cancel and errors likewise).
 * The camera is asked without an output file (that would need a FileProvider in the manifest),
 * so a photo is the picture the camera app returns in the result, or the one at its data Uri.
 */
public class EasyImage {

    private static final String TAG = "EasyImage";
    private static final int REQUEST_CAMERA = 0x3400;
    private static final int REQUEST_GALLERY = 0x3500;

    private static String imagesFolderName = "EasyImage";
    private static boolean copyTakenPhotos;
    private static boolean copyPickedImages;

    public enum ImageSource {
        GALLERY, CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /** type (0..255) comes back in the callbacks. */
    public static void openCamera(Activity activity, int type) {
        // Only the low 8 bits of type come back in the callbacks, so 300 returns as 44. EasyImage
        // keeps the whole int.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                REQUEST_CAMERA | (type & 0xFF));
    }

    public static void openGallery(Activity activity, int type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_GALLERY | (type & 0xFF));
    }

    /** Ignores results of other requests. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, Callbacks callbacks) {
        ImageSource source;
        if ((requestCode & 0xFF00) == REQUEST_CAMERA) {
            source = ImageSource.CAMERA;
        } else if ((requestCode & 0xFF00) == REQUEST_GALLERY) {
            source = ImageSource.GALLERY;
        } else {
            return;
        }
        int type = requestCode & 0xFF;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        File file;
        try {
            file = saveResult(activity, data);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
            return;
        }
        if (source == ImageSource.CAMERA ? copyTakenPhotos : copyPickedImages) {
            copyToGallery(activity, file);
        }
        List<File> files = new ArrayList<>();
        files.add(file);
        callbacks.onImagesPicked(files, source, type);
    }

    public static Configuration configuration(Context context) {
        return new Configuration();
    }

    /** Settings kept for the whole app. */
    public static class Configuration {

        /** Name of the folder (in the app's cache) the picked pictures are saved to. */
        public Configuration setImagesFolderName(String folderName) {
            imagesFolderName = folderName;
            return this;
        }

        /** Camera photos are also added to the public gallery. */
        public Configuration setCopyTakenPhotosToPublicGalleryAppFolder(boolean copy) {
            copyTakenPhotos = copy;
            return this;
        }

        /** Gallery pictures are also added to the public gallery. */
        public Configuration setCopyPickedImagesToPublicGalleryAppFolder(boolean copy) {
            copyPickedImages = copy;
            return this;
        }
    }

    private static File saveResult(Context context, Intent data) throws IOException {
        if (data == null) {
            throw new IOException("no picture returned");
        }
        File dir = new File(context.getCacheDir(), imagesFolderName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = File.createTempFile("IMG_", ".jpg", dir);
        Uri uri = data.getData();
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uri != null) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } else if (thumbnail instanceof Bitmap) {
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        } else {
            throw new IOException("no picture returned");
        }
        return file;
    }

    private static void copyToGallery(Context context, File file) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            Log.w(TAG, "copy to gallery failed", e);
        }
    }
}
