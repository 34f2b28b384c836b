/*
 * Shows a bottom dialog that breaks a price down into sum, transport, tax, two deductions and a
 * result, with an agreement checkbox, and reports to the host activity on submit. newInstance
 * packs all amounts and two flags into the arguments. setupView, called from onCreateView after
 * inflating, formats each amount with label_rmb, adding "+" before transport and tax and "-"
 * before the simple and card deductions. The host must implement PriceDetailCompleteListener,
 * because onClick casts getActivity() to it and passes back the can flag given at creation.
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
import android.widget.Toast;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.FragmentDialogPriceDetailBinding;

public class PriceDetailFragment extends DialogFragment implements View.OnClickListener {

    private FragmentDialogPriceDetailBinding binding;
    private boolean can;

    /**
     * The framework recreates fragments through this no-argument constructor, so all state must
     * travel in the arguments set by newInstance.
     */
    public PriceDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Each amount is shown as passed and result is not derived here. With sum 100, transport 10,
     * tax 5, simple 3 and card 12, the dialog shows those five figures and whatever result the
     * caller supplied.
     */
    public static PriceDetailFragment newInstance(float sum, float transport, float tax, float simple, float card, float result, boolean agree, boolean can) {
        Bundle args = new Bundle();
        args.putFloat("sum", sum);
        args.putFloat("transport", transport);
        args.putFloat("tax", tax);
        args.putFloat("simple", simple);
        args.putFloat("card", card);
        args.putFloat("result", result);
        args.putBoolean("agree", agree);
        args.putBoolean("can", can);
        PriceDetailFragment fragment = new PriceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // The checkbox is tested before the view, so any click with the box unchecked only shows
        // the toast. Only the submit button registers this listener.
        if (!binding.priceDetailAgreeCb.isChecked()) {
            Toast.makeText(getActivity(), "请同意委托协议", Toast.LENGTH_SHORT).show();
            return;
        }

        if (v == binding.priceDetailSubmit) {
            ((PriceDetailCompleteListener) getActivity()).onPriceDetailComplete(can);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDialogPriceDetailBinding.inflate(inflater, container, false);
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
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setupView() {
        binding.priceDetailTransportTv.setText("+"+AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("transport")));
        binding.priceDetailResultTv.setText(AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("result")));
        binding.priceDetailSimpleTv.setText("-" +AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("simple")));
        binding.priceDetailCardTv.setText("-" +AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("card")));
        binding.priceDetailSumTv.setText(AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("sum")));
        binding.priceDetailTaxTv.setText("+" +AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("tax")));
        // The box starts in the state the caller passed, and the user can still toggle it before
        // submitting.
        binding.priceDetailAgreeCb.setChecked(getArguments().getBoolean("agree"));
        can = getArguments().getBoolean("can");
        binding.priceDetailSubmit.setOnClickListener(this);
    }

    public interface PriceDetailCompleteListener {
        void onPriceDetailComplete(boolean can);
    }
}
