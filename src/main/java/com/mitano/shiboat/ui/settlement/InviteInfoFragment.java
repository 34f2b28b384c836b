/*
 * Shows one Since entry's name, address and phone in a centered dialog with no title, closed by
 * its confirm button. newInstance stores the entry in the arguments bundle. setupView, called from
 * onCreateView once the binding exists, reads it back, so the fragment must be built through
 * newInstance. onStart makes the window background transparent and sizes the window to its
 * content.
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

import com.mitano.shiboat.bean.Since;
import com.mitano.shiboat.databinding.FragmentInviteInfoBinding;

public class InviteInfoFragment extends DialogFragment implements View.OnClickListener{
    private FragmentInviteInfoBinding binding;
    private Since since;
    private int position;

    /**
     * Carrying the entry in arguments lets it survive when the framework recreates the fragment.
     */
    public static InviteInfoFragment newInstance(Since since){
        Bundle args = new Bundle();
        args.putSerializable("since", since);
        InviteInfoFragment fragment = new InviteInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onClick(View v) {
        // Only the confirm button registers this listener, so any click closes the dialog.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentInviteInfoBinding.inflate(inflater, container, false);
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
            dialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // copyFrom keeps the current window attributes, so only gravity changes.
            params.copyFrom(window.getAttributes());
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    public void setupView(){

        // getArguments is null if newInstance was bypassed, and since must be non-null for the
        // setText calls below.
        since = (Since) getArguments().getSerializable("since");
        binding.infoDialogSure.setOnClickListener(this);
        binding.infoDialogTitleText.setText(since.getName());
        binding.infoDialogTitleAdd.setText(since.getAddr());
        binding.infoDialogTitleTel.setText(since.getTel());

    }

    public interface InviteInfoListener{
        void complete();
    }
}
