/*
 * Shows a full-width dialog at the screen bottom with name and ID fields, prefilled from
 * newInstance's arguments, and hands the entered values to the host activity on submit. The host
 * must implement AuthInputListener, because onClick casts getActivity() to it; any other host
 * makes submit throw ClassCastException. onCreateView inflates the binding and then calls
 * setupView, and onStart sets the window's width, gravity and transparent background.
 */
package com.mitano.shiboat.ui.settlement;

import android.app.ActionBar;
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

    /**
     * A null name or id leaves the matching field empty.
     */
    public static NameAuthDialogFragment newInstance(String name, String id) {

        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("id", id);
        NameAuthDialogFragment fragment = new NameAuthDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Values go to the host exactly as typed, empty text included; any checking is up to the
        // host.
        if (v == binding.nameAuthSubmit) {
            ((AuthInputListener) getActivity()).onAuthInputComplete(
                    binding.nameAuthNameEt.getText().toString(),
                    binding.nameAuthIdEt.getText().toString());
            // The host gets the values before the dialog closes.
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDialogNameAuthBinding.inflate(inflater, container, false);
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Back does not close the dialog, but a touch outside it does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            params.copyFrom(window.getAttributes());
            // Combined with MATCH_PARENT width, this pins the dialog across the bottom edge.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setupView() {
        binding.nameAuthNameEt.setText(getArguments().getString("name"));
        binding.nameAuthIdEt.setText(getArguments().getString("id"));
        binding.nameAuthSubmit.setOnClickListener(this);
    }

    public interface AuthInputListener {
        void onAuthInputComplete(String name, String id);
    }
}
