/*
 * Shows a bottom sheet breaking an order's price into sum, postage, tax, a "simple" amount and the
 * result, with an agreement checkbox and a submit button. newInstance stores every value in the
 * arguments. setupView formats each one through the label_rmb resource and presets the checkbox,
 * and onStart sizes the window full width and pins it to the bottom. Submitting with the box
 * checked tells the hosting activity through PriceDetailCompleteListener and closes the dialog.
 */
package com.mitano.shiboat.ui.cart;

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

    public static PriceDetailFragment newInstance(float sum, float postage, float tax, float simple, float result, boolean isAgree) {
        Bundle args = new Bundle();
        args.putFloat("sum", sum);
        // The postage value is stored under the key "transport", which setupView reads back for
        // the transport label.
        args.putFloat("transport", postage);
        args.putFloat("tax", tax);
        args.putFloat("simple", simple);
        args.putFloat("result", result);
        // This only presets the checkbox; onClick reads the box's live state, so the user can
        // still change it.
        args.putBoolean("agree", isAgree);
        PriceDetailFragment dialogFragment = new PriceDetailFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onClick(View view) {
        // The box is tested first, so any click while it is unchecked only shows a toast asking
        // for agreement and leaves the dialog open.
        if (!binding.priceDetailAgreeCb.isChecked()) {
            Toast.makeText(getActivity(), "请同意委托协议", Toast.LENGTH_SHORT).show();
        } else if (view == binding.priceDetailSubmit) {
            // The host activity must implement PriceDetailCompleteListener, or this cast throws;
            // the flag passed is always true.
            PriceDetailCompleteListener listener = (PriceDetailCompleteListener) getActivity();
            listener.onPriceDetailComplete(true);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDialogPriceDetailBinding.inflate(inflater, container, false);
        setupView();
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
            // As in the name dialog, turning on outside-touch cancel also makes the Dialog
            // cancelable, so back or an outside tap closes it without notifying the host.
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            params.copyFrom(window.getAttributes());
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setupView() {
        // Each label gets its float passed as the format argument of label_rmb. The values come
        // straight from newInstance and are not recomputed here, so result is shown as given, not
        // as sum plus postage plus tax.
        binding.priceDetailTransportTv.setText(AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("transport")));
        binding.priceDetailResultTv.setText(AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("result")));
        binding.priceDetailSimpleTv.setText(AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("simple")));
        binding.priceDetailSumTv.setText(AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("sum")));
        binding.priceDetailTaxTv.setText(AppController.getInstance().getString(R.string.label_rmb, getArguments().getFloat("tax")));
        binding.priceDetailAgreeCb.setChecked(getArguments().getBoolean("agree"));
        binding.priceDetailSubmit.setOnClickListener(this);
    }

    public interface PriceDetailCompleteListener {

        void onPriceDetailComplete(boolean agree);

    }
}
