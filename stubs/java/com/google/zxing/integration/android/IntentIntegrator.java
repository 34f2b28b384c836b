package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for zxing-android-embedded's IntentIntegrator, written from the app's callers: reads
 * the result that a scan screen driven by the CaptureManager stand-in returned for a request
 * made with {@link #REQUEST_CODE}.
 */
public class IntentIntegrator {

    public static final int REQUEST_CODE = 0x0000c0de;

    /** Result extras of a scan. */
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";

    /**
     * null when the result is not for {@link #REQUEST_CODE}; an empty result (text null) when the
     * scan was cancelled.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Only the text is kept; the library's result also holds the format and raw bytes.
            return new IntentResult(intent.getStringExtra(SCAN_RESULT));
        }
        return new IntentResult(null);
    }
}
