/*
 * Asks in a bottom dialog whether an invoice is needed and, if so, for its title. Two checkboxes
 * act as a radio pair through onClick, and submit reports the choice to the host activity as a
 * SelectTicketCompleteListener before dismissing. onStart makes the window transparent, full width
 * and content height at the bottom, and closable by an outside tap.
 */
package com.mitano.shiboat.ui.cart;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.mitano.shiboat.databinding.FragmentDialogSelectTicketBinding;

public class SelectTicketFragment extends DialogFragment implements View.OnClickListener {

    private FragmentDialogSelectTicketBinding binding;

    public static SelectTicketFragment newInstance() {

        Bundle args = new Bundle();

        SelectTicketFragment fragment = new SelectTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

        if(v == binding.selectTicketSubmit){
            // The host activity must implement SelectTicketCompleteListener, or this cast throws
            // ClassCastException on submit.
            SelectTicketCompleteListener listener = (SelectTicketCompleteListener)getActivity() ;

            // The no-need box wins: when it is ticked, false and an empty title are reported
            // whatever was typed. Otherwise, including when neither box is ticked, a title is
            // required. It is not trimmed, so a title of only spaces passes. For example, need
            // ticked with title "ABC" reports true, "ABC".
            if(binding.selectTicketNoNeedCb.isChecked()){
                listener.onSelectTicketComplete(false, "");
                dismiss();
            }else {
                if(TextUtils.isEmpty(binding.selectTicketTitleEt.getText().toString())){
                    Toast.makeText(getActivity(), "请填写发票信息",Toast.LENGTH_SHORT).show();
                }else {
                    listener.onSelectTicketComplete(true, binding.selectTicketTitleEt.getText().toString());
                    dismiss();
                }
            }
        }else if(v == binding.selectTicketNeedCb){
            // The tapped box has already toggled itself; setting both boxes explicitly keeps
            // exactly one ticked, even when the user taps the one already on.
            binding.selectTicketNeedCb.setChecked(true);
            binding.selectTicketNoNeedCb.setChecked(false);
        }else if(v == binding.selectTicketNoNeedCb){
            binding.selectTicketNeedCb.setChecked(false);
            binding.selectTicketNoNeedCb.setChecked(true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = FragmentDialogSelectTicketBinding.inflate(inflater, container, false);

        setupView();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

    }

    /**
     * Called from onCreateView once binding is inflated; the title field needs no listener because
     * it is read only on submit.
     */
    public void setupView(){

        binding.selectTicketSubmit.setOnClickListener(this);
        binding.selectTicketNoNeedCb.setOnClickListener(this);
        binding.selectTicketNeedCb.setOnClickListener(this);
    }

    public interface SelectTicketCompleteListener {
        void onSelectTicketComplete(boolean selected, String title);
    }
}
