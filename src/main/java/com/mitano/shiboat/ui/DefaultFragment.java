package com.mitano.shiboat.ui;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments. Requests and dialogs go through the host DefaultActivity.
 */
public class DefaultFragment extends Fragment {
}
