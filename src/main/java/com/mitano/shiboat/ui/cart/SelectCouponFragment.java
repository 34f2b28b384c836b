/*
 * Shows a list of coupons in a dialog pinned to the bottom of the screen. onCreateView inflates
 * the data-binding layout and calls setupView, which attaches a vertical LinearLayoutManager and a
 * SelectCouponAdapter and then fills it through init with three fixed coupons built in code.
 * onStart runs each time the fragment starts and makes the window transparent, full width and
 * content height at the bottom edge.
 */
package com.mitano.shiboat.ui.cart;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitano.shiboat.databinding.FragmentDialogSelectCouponBinding;
import com.mitano.shiboat.entity.item.TicketEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponFragment extends DialogFragment implements View.OnClickListener {

    private FragmentDialogSelectCouponBinding binding;
    private SelectCouponAdapter adapter;
    private List<TicketEntity> entities;

    public static SelectCouponFragment newInstance() {

        Bundle args = new Bundle();

        SelectCouponFragment fragment = new SelectCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after setupView has created the adapter, since it ends by handing the list to it;
     * every coupon starts unchecked.
     */
    public void init(){
        entities = new ArrayList<>();
        TicketEntity entity = new TicketEntity();
        entity.setCheck(false);
        entity.setNumber(99);
        entity.setDate("2016-10-31至2016-11-01");
        entity.setType("平台券");
        entity.setDesc("订单满500减99");
        entities.add(entity);
        entity = new TicketEntity();
        entity.setCheck(false);
        entity.setNumber(19);
        entity.setDate("2016-10-01至2016-11-11");
        entity.setType("平台券");
        entity.setDesc("订单满200减19");
        entities.add(entity);
        entity = new TicketEntity();
        entity.setCheck(false);
        entity.setNumber(29);
        entity.setDate("2016-09-31至2016-11-21");
        entity.setType("平台券");
        entity.setDesc("订单满300减29");
        entities.add(entity);

        adapter.setEntities(entities);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content view is set, so it is
        // done here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDialogSelectCouponBinding.inflate(inflater, container, false);
        setupView();
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // A transparent background leaves only the layout's own drawing visible instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setCancelable(false);
            // A tap outside the window cancels the dialog.
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Copying the current attributes first means only gravity changes when they are
            // written back.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }


    /**
     * Called from onCreateView, so binding is already inflated here.
     */
    public void setupView(){
        adapter = new SelectCouponAdapter(getActivity());

        binding.selectCouponRl.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.selectCouponRl.setAdapter(adapter);

        init();

    }


    public interface SelectCouponCompleteListener {
        void onSelectTicketComplete(boolean selected, String id);
    }
}
