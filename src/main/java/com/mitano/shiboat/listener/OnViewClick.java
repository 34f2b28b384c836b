/*
 * Callback that forwards the View that was clicked to its implementer.
 */
package com.mitano.shiboat.listener;

import android.view.View;

public interface OnViewClick {
    void onClick(View view);
}
