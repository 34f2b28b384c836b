/*
 * Shows a full-width dialog pinned to the bottom of the screen whose only wired control is a
 * submit button. Pressing it reports a confirmation to the hosting activity through
 * AddTicketInputListener and closes the dialog. The view is set up in onCreateView, while window
 * styling waits for onStart, when the dialog's window exists.
 */
package com.mitano.shiboat.ui.cart;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitano.shiboat.databinding.FragmentDialogAddTicketBinding;

public class AddTicketFragment extends DialogFragment implements View.OnClickListener {
    private FragmentDialogAddTicketBinding binding;

    /**
     * The hosting activity has to implement this, because onClick casts getActivity() to it; any
     * other host fails with a ClassCastException on submit.
     */
    public interface AddTicketInputListener {
        void onAddTicketInputComplete(boolean conform);
    }

    /**
     * The arguments bundle is empty, so the fragment reads nothing from it.
     */
    public static AddTicketFragment newInstance() {
        Bundle args = new Bundle();
        AddTicketFragment fragment = new AddTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.addTicketSubmit) {
            AddTicketInputListener addTicketInputListener = (AddTicketInputListener) getActivity();
            addTicketInputListener.onAddTicketInputComplete(true);
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set, and this runs before
        // the fragment view is attached to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDialogAddTicketBinding.inflate(inflater, container, false);
        // Listeners are wired only after binding is assigned, because setupView reads it.
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can return null, for example when the fragment is not shown as a dialog, and
        // then all window styling is skipped.
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Copying the current attributes first keeps the size set just above. Only gravity
            // changes, which pins the panel to the bottom edge.
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    public void setupView() {
        binding.addTicketSubmit.setOnClickListener(this);
    }


}
