/*
 * Null-tolerant helpers for text fields: read the text as a string, test it for emptiness, move
 * the cursor to the end, and show or hide the soft keyboard. The keyboard methods use the
 * InputMethodManager taken from the field's own context.
 */
package com.mitano.shiboat.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextUtils {
    private EditTextUtils() {
        // Prevents instantiation; the class holds only static helpers.
        throw new AssertionError();
    }

    private static InputMethodManager getInputMethodManager(@NonNull EditText editText) {
        return (InputMethodManager) editText.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static String getText(@Nullable TextView textView) {
        // A null view yields "", so isEmpty and other callers never receive null.
        return textView != null ? textView.getText().toString() : "";
    }

    public static void hideSoftInput(@Nullable EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager manager = getInputMethodManager(editText);
        if (manager == null) {
            return;
        }
        // Hiding is keyed to the field's window token, with no extra flags.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static boolean isEmpty(@Nullable EditText editText) {
        return TextUtils.isEmpty(getText(editText));
    }

    public static void moveToEnd(@NonNull EditText editText) {
        if (editText.getText() != null) {
            // Places the cursor after the last character, for example at index 5 for "hello".
            editText.setSelection(editText.getText().toString().length());
        }
    }

    public static void showSoftInput(@Nullable EditText editText) {
        if (editText == null) {
            return;
        }
        // Focus is requested first because the input method is shown for the focused view;
        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        editText.requestFocus();
        InputMethodManager manager = getInputMethodManager(editText);
        if (manager == null) {
            return;
        }
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
