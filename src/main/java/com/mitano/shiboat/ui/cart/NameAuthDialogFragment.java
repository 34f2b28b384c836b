/*
 * Shows a bottom sheet where the user confirms or edits a name and an id number, prefilled from
 * the arguments. onCreateView inflates the binding, and setupView copies both values in and wires
 * the submit button. onStart makes the window full width, content height and pinned to the bottom
 * of the screen. On submit the current texts, unchecked, go to the hosting activity as
 * AuthInputListener and the dialog closes.
 */
package com.mitano.shiboat.ui.cart;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitano.shiboat.databinding.FragmentDialogNameAuthBinding;

public class NameAuthDialogFragment extends DialogFragment implements View.OnClickListener {

    private FragmentDialogNameAuthBinding binding;

    public static NameAuthDialogFragment newInstance(String name, String id) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("id", id);
        NameAuthDialogFragment dialogFragment = new NameAuthDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.nameAuthSubmit) {
            // The host activity must implement AuthInputListener, or this cast throws
            // ClassCastException.
            AuthInputListener listener = (AuthInputListener) getActivity();
            listener.onAuthInputComplete(binding.nameAuthNameEt.getText().toString(), binding.nameAuthIdEt.getText().toString());
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDialogNameAuthBinding.inflate(inflater, container, false);
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Enabling cancel on outside touch on the next line also makes the Dialog cancelable
            // again, so back presses and outside taps close it without calling the listener.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // Copying the current attributes first keeps the size set above and changes only the
            // gravity.
            params.copyFrom(window.getAttributes());
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setupView() {
        // A missing key gives null, which shows as empty text.
        binding.nameAuthNameEt.setText(getArguments().getString("name"));
        binding.nameAuthIdEt.setText(getArguments().getString("id"));
        binding.nameAuthSubmit.setOnClickListener(this);
    }

    public interface AuthInputListener {

        void onAuthInputComplete(String name, String id);
    }
}
