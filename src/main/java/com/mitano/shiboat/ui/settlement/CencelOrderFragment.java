/*
 * Shows a bottom-anchored dialog where the user can type a reason for cancelling an order, then
 * passes the text to a CencelListener and closes. Unlike the other settlement dialogs, it takes no
 * arguments and does not look at its activity. The caller supplies the listener through
 * setListener, and must do so before submit is pressed, because onClick calls it without a check.
 */
package com.mitano.shiboat.ui.settlement;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitano.shiboat.databinding.FragmentDialogCencelOrderBinding;

public class CencelOrderFragment extends DialogFragment implements View.OnClickListener {

    private FragmentDialogCencelOrderBinding binding;

    /**
     *  取消原因回调
     */
    public interface CencelListener {
        void cencelComplete(String code);
    }
    
    public static CencelOrderFragment newInstance() {
        Bundle args = new Bundle();
        CencelOrderFragment fragment = new CencelOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This is the only receiver of the reason; it is called once per submit.
     */
    private CencelListener listener;
    public void setListener(CencelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if(view == binding.cencelOrderSubmit) {
            // The reason is optional: a blank field yields an empty string, and the listener is
            // called and the dialog dismissed either way.
            String reason = "";
            if (!TextUtils.isEmpty(binding.cencelOrderEt.getText().toString())) {
                reason = binding.cencelOrderEt.getText().toString();
            }
            listener.cencelComplete(reason);
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar is removed so the dialog shows only the inflated layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDialogCencelOrderBinding.inflate(inflater,container,false);
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Keeps the soft keyboard hidden when the dialog window appears, instead of opening it
            // for the reason field.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            params.copyFrom(window.getAttributes());
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setupView(){
        binding.cencelOrderSubmit.setOnClickListener(this);
    }
}
