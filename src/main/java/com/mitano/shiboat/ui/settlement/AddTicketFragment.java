/*
 * Asks for a single ticket code in a bottom-anchored dialog and reports it to the hosting activity
 * through AddTicketInputListener, with the position given at creation. The position travels in the
 * arguments bundle from newInstance to onCreateView, and onStart then makes the window full-width,
 * transparent and pinned to the bottom of the screen.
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

import com.mitano.shiboat.databinding.FragmentDialogAddTicketBinding;

public class AddTicketFragment extends DialogFragment implements View.OnClickListener {

    private FragmentDialogAddTicketBinding binding;
    private int position;

    public static AddTicketFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        AddTicketFragment fragment = new AddTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface AddTicketInputListener{
        void onAddTicketInputComplete(boolean isComplete, String ticketCode,int position);
    }

    @Override
    public void onClick(View view) {
        if(view == binding.addTicketSubmit){
            // The cast requires the host activity to implement AddTicketInputListener; any other
            // host fails here with a ClassCastException.
            AddTicketInputListener listener = (AddTicketInputListener) getActivity();
            if (!TextUtils.isEmpty(binding.addTicketEt.getText().toString())) {
                listener.onAddTicketInputComplete(true, binding.addTicketEt.getText().toString(),position);
                dismiss();
            }else {
                // An empty code is still reported, as an empty string with isComplete true, but
                // the dialog is not dismissed, so the user can type a code and submit again.
                listener.onAddTicketInputComplete(true, "",position);
                Toast.makeText(getActivity(),"没有填写兑换码",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        position = getArguments().getInt("position");
        binding = FragmentDialogAddTicketBinding.inflate(inflater,container,false);
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is shown embedded rather than as a dialog,
        // and in that case the window setup is skipped.
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            // Width fills the screen and height follows the content. Together with the bottom
            // gravity set below, this makes the dialog sit as a sheet along the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            params.copyFrom(window.getAttributes());
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setupView(){
        binding.addTicketSubmit.setOnClickListener(this);
    }
}
