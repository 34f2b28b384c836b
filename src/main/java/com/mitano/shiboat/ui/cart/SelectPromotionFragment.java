/*
 * Shows a bottom dialog for picking one promotion. newInstance keeps the item list and a
 * ConfirmListener in fields. onCreateView wires the views through setupView, which gives the list
 * to PromotionSelectAdapter, and the adapter's taps set the selected flags on these same item
 * objects. The confirm button then reads those flags to find the pick.
 */
package com.mitano.shiboat.ui.cart;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.FragmentDialogSelectPromotionBinding;

import java.util.ArrayList;

public class SelectPromotionFragment extends AppCompatDialogFragment implements View.OnClickListener {

    private static final String PROMOTIONS = "promotion_items";

    private FragmentDialogSelectPromotionBinding binding;
    private PromotionSelectAdapter adapter;
    private ArrayList<PromotionItem> promotionItems;
    /**
     * Receives the chosen item from the confirm button.
     */
    private ConfirmListener listener;

    @Override
    public void onClick(View v) {
        if (v == binding.buttonClose) {
            onDestroyView();
        } else if (v == binding.buttonConfirm) {
            // The first item whose flag is set is sent to the listener; for example, flags false,
            // true, false send item 1. With no item selected, the dialog is dismissed without
            // calling the listener.
            for (PromotionItem item : promotionItems) {
                if (item.isSelected()) {
                    listener.onConfirm(item);
                    onDestroyView();
                    return;
                }
            }
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the dialog's content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDialogSelectPromotionBinding.inflate(inflater, container, false);
        // Items and listener are not kept across recreation, so a picker the system recreates
        // closes at once.
        if (promotionItems == null) {
            dismiss();
            return binding.getRoot();
        }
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
            // Neither the back key nor an outside tap closes this dialog, so only the two buttons
            // do.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Full width, with a fixed height from a dimension resource, anchored to the bottom by
            // the gravity set below.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.promotion_select_dialog_height));
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        presenterStart();
    }


    private void presenterStart() {
    }



    private void setupView() {
        binding.buttonClose.setOnClickListener(this);
        binding.buttonConfirm.setOnClickListener(this);

        // getContext() is available here because setupView runs from onCreateView while the
        // fragment is attached.
        adapter = new PromotionSelectAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // promotionItems is set by newInstance; a recreated picker closes before this point.
        adapter.setEntities(promotionItems);
    }



    private void startProgress() {


    }

    private void endProgress() {


    }

    /**
     * Items and listener are stored in fields rather than in args, so after the system recreates
     * the fragment they are null and it closes.
     */
    public static SelectPromotionFragment newInstance(ArrayList<PromotionItem> promotionItems, ConfirmListener listener) {

        Bundle args = new Bundle();

        SelectPromotionFragment fragment = new SelectPromotionFragment();
        fragment.setArguments(args);
        // The list object is assigned, not copied, so the caller sees the selection flags the
        // adapter sets.
        fragment.promotionItems = promotionItems;
        fragment.listener = listener;
        return fragment;
    }

    public interface ConfirmListener {
        /**
         * Receives the list's own object, with its selected flag true.
         */
        void onConfirm(PromotionItem promotionItem);
        void onCancel();
    }
}
