/*
 * Collects a card number and password in a bottom-anchored dialog and hands them to the hosting
 * activity, together with the position given at creation. newInstance stores the position in the
 * arguments, onCreateView reads it back and wires the submit button, onStart restyles the window,
 * and onClick checks both fields before reporting.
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
import android.widget.Toast;

import com.mitano.shiboat.databinding.FragmentDialogAddCardBinding;

public class AddCardFragment extends DialogFragment implements View.OnClickListener {

    private FragmentDialogAddCardBinding binding;
    /**
     * Copied from the arguments in onCreateView and passed back unchanged to the listener, so the
     * host can tell which entry the input belongs to.
     */
    private int position;
    /**
     * Use this factory rather than the constructor, because onCreateView calls
     * getArguments().getInt and needs the bundle set here.
     */
    public static AddCardFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        AddCardFragment fragment = new AddCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface AddCardInputListener{
        void onAddCardInputComplete(boolean isComplete, String cardNum, String cardPassword, int position);
        void onNoInput();
    }

    @Override
    public void onClick(View view) {
        if(view == binding.cardSubmit){
            // The cast requires the host activity to implement AddCardInputListener; any other
            // host fails here with a ClassCastException.
            AddCardInputListener listener = (AddCardInputListener) getActivity();
            // Both fields are required; if either is empty the host gets onNoInput, a toast is
            // shown, and the dialog stays open for another try.
            if (TextUtils.isEmpty(binding.cardNumber.getText().toString()) ||TextUtils.isEmpty(binding.cardPassword.getText().toString())){
                listener.onNoInput();
                Toast.makeText(getActivity(),"没有填写兑换码",Toast.LENGTH_SHORT).show();
            }else {
                // The dialog is dismissed only after the listener has received both values and the
                // position.
                listener.onAddCardInputComplete(true, binding.cardNumber.getText().toString(),binding.cardPassword.getText().toString(), position);
                dismiss();
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the inflated view becomes the dialog's content,
        // since the window accepts feature requests only before that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        position = getArguments().getInt("position");
        binding = FragmentDialogAddCardBinding.inflate(inflater,container,false);
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        binding.cardSubmit.setOnClickListener(this);
    }
}
