/*
 * Shows a modal yes/no dialog and reports which button was pressed to a ConfirmListener. A factory
 * stores an optional title in the arguments and the listener in a field. onCreateView inflates the
 * binding, wires both buttons to onClick and applies the title. onStart makes the window
 * background transparent and turns off closing by back press or outside touch, so the two buttons
 * are the only way out.
 */
package com.mitano.shiboat.ui.cart;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitano.shiboat.databinding.FragmentDialogConfirmBinding;

public class ConfirmDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    private FragmentDialogConfirmBinding binding;
    /**
     * Filled from the arguments in onCreateView; an empty value leaves the layout's own title text
     * in place.
     */
    private String title = "";

    private ConfirmListener listener = null;

    public static ConfirmDialogFragment newInstance(ConfirmListener confirmListener) {
        Bundle args = new Bundle();
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        // The listener is held in a field, not in the arguments. A fragment the system recreates
        // will have it null, and a later click then only closes the dialog.
        dialogFragment.listener = confirmListener;
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public static ConfirmDialogFragment newInstance(ConfirmListener confirmListener, String confirmText) {
        Bundle args = new Bundle();
        // A null confirmText is stored as null, and getString with a default then yields "" so the
        // layout's title is kept.
        args.putString("title", confirmText);
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setArguments(args);
        dialogFragment.listener = confirmListener;
        return dialogFragment;
    }

    @Override
    public void onClick(View view) {
        // Each button dismisses first and then calls back; the callback is skipped when the
        // listener is null.
        if (view == binding.buttonConfirm) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (view == binding.buttonCancel) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With no title key, as from the one-argument factory, the default "" is used.
        title = getArguments().getString("title", "");
        binding = FragmentDialogConfirmBinding.inflate(inflater, container, false);
        binding.buttonCancel.setOnClickListener(this);
        binding.buttonConfirm.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
        }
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
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Implemented by the caller; one method fires per button press, after dismiss().
     */
    public interface ConfirmListener {

        void onConfirm();

        void onCancel();
    }
}
