package com.google.zxing.integration.android;

/**
 * Stand-in for zxing-android-embedded's scan result, written from the app's callers: the text a
 * scan returned (null when the scan was cancelled).
 */
public final class IntentResult {

    private final String contents;

    IntentResult(String contents) {
        this.contents = contents;
    }

    /** The scanned text, or null. */
    public String getContents() {
        return contents;
    }
}
