/*
 * A dialog with no title that reads a code from a text field and passes it to the hosting
 * activity. setupView points both buttons at onClick. Cancel only dismisses the dialog. Confirm
 * shows a toast when the field is empty; otherwise it calls complete on the activity and then
 * dismisses. onStart restyles the window each time the dialog starts: transparent background,
 * keyboard hidden, wrap-content size, centered, and a touch outside closes it.
 */
package com.mitano.shiboat.ui.fragment;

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
import android.widget.Toast;

import com.mitano.shiboat.databinding.FragmentAddCouponBinding;

public class AddCouponFragment extends DialogFragment implements View.OnClickListener{

    /**
     * The hosting activity must implement this. onClick casts getActivity() to it before checking
     * which button was pressed, so any other host throws ClassCastException on the first click,
     * even on cancel.
     */
    public interface AddCouponListener{
        public void complete(String code);
    }

    private FragmentAddCouponBinding binding;

    public AddCouponFragment() {}

    public static AddCouponFragment newInstance() {
        Bundle args = new Bundle();
        AddCouponFragment fragment = new AddCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        AddCouponListener listener = (AddCouponListener) getActivity();
        if(v == binding.cencelButton){
            dismiss();
        }else if(v == binding.sureButton){
            // Only emptiness is checked, so a code made only of spaces passes and is sent
            // unchanged.
            if(TextUtils.isEmpty(binding.couponAddEt.getText().toString())){
                Toast.makeText(getActivity(),"请填写兑换码",Toast.LENGTH_SHORT).show();
            }else{
                listener.complete(binding.couponAddEt.getText().toString());
                dismiss();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so this comes
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentAddCouponBinding.inflate(inflater,container,false);
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removing the default background leaves only the inflated layout visible inside the
            // window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The current attributes are copied first because setAttributes replaces them all;
            // this keeps the wrap-content size set above while only the gravity changes.
            WindowManager.LayoutParams wlmp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            wlmp.copyFrom(window.getAttributes());
            wlmp.gravity = Gravity.CENTER;

            window.setAttributes(wlmp);
        }
    }
    public void setupView(){
        binding.sureButton.setOnClickListener(this);
        binding.cencelButton.setOnClickListener(this);
    }
}
