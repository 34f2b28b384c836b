package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for zxing-android-embedded's CaptureManager, written from the app's callers: drives a
 * scan screen. The camera is a device, so what it would see
 * comes from {@link #feedPictureForTest} (decoded with zxing core);
 * the first code read while decoding is set as the activity's result (the extras that
 * IntentIntegrator.parseActivityResult reads) and the activity finishes.
 */
public class CaptureManager {

    /** The manager whose screen is in front (between onResume() and onPause()). */
    private static CaptureManager resumed;

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private boolean decoding;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    /** Takes the prompt from the launching intent, if it has one. */
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        if (intent != null && intent.getStringExtra("PROMPT_MESSAGE") != null) {
            barcodeView.setStatusText(intent.getStringExtra("PROMPT_MESSAGE"));
        }
    }

    /** Nothing to keep: the stand-in holds no camera state. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** The next code read ends the scan. */
    public void decode() {
        // This only sets a flag, while the real decode() starts a single decode on the barcode
        // view.
        decoding = true;
    }

    /** The camera would open. */
    public void onResume() {
        // This only records the manager as being in front; the real CaptureManager resumes the
        // camera preview at this point.
        resumed = this;
    }

    /** The camera would close. */
    public void onPause() {
        if (resumed == this) {
            resumed = null;
        }
    }

    public void onDestroy() {
        onPause();
        decoding = false;
    }

    /**
     * Test hook: the camera of the scan screen in front sees this picture. Returns whether a code
     * was read from it and returned.
     */
    public static boolean feedPictureForTest(Bitmap picture) {
        CaptureManager manager = resumed;
        if (manager == null || !manager.decoding) {
            return false;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return false;
        }
        manager.returnResult(result.getText(), result.getBarcodeFormat().toString());
        return true;
    }

    private void returnResult(String contents, String format) {
        decoding = false;
        Intent intent = new Intent();
        intent.putExtra(IntentIntegrator.SCAN_RESULT, contents);
        // Only the text and the format are returned here, while the real manager also adds extras
        // such as the raw bytes and the orientation.
        intent.putExtra(IntentIntegrator.SCAN_RESULT_FORMAT, format);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
