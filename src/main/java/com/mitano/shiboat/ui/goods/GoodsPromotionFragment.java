/*
 * Shows the current item's promotions in a full-width dialog anchored to the bottom of the screen,
 * one row per promotion. onCreateView reads the promotion list from the hosting GoodsActivity, so
 * the dialog only works when shown from that activity. setupView then hands the list to a
 * GoodsPromotionAdapter on a vertical RecyclerView. onStart restyles the dialog window, and with
 * cancelling turned off only the close button dismisses it.
 */
package com.mitano.shiboat.ui.goods;

import android.app.Dialog;
import android.graphics.Color;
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
import com.mitano.shiboat.bean.ItemDetails;
import com.mitano.shiboat.databinding.FragmentDialogGoodsPromotionBinding;

import java.util.List;

public class GoodsPromotionFragment extends AppCompatDialogFragment implements View.OnClickListener {

  private static final String PROMOTIONS = "promotion_items";
  private List<ItemDetails.Promotion> promotions;
  private FragmentDialogGoodsPromotionBinding binding;
  private GoodsPromotionAdapter adapter;

  private void startProgress() {

  }

  private void endProgress() {

  }

  /**
   * Public no-argument constructor so the framework can recreate the fragment; callers should go
   * through newInstance.
   */
  public GoodsPromotionFragment() {
  }

  /**
   * The arguments bundle stays empty because the data is taken from the activity in onCreateView,
   * not from arguments.
   */
  public static GoodsPromotionFragment newInstance() {
    Bundle args = new Bundle();
    GoodsPromotionFragment fragment = new GoodsPromotionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onClick(View view) {
    // Identity comparison, so only clicks on the close button dismiss the dialog.
    if (view == binding.buttonClose) {
      dismiss();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    // The title feature has to be requested before the dialog's content is set, so this runs
    // before the view is inflated and returned.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    binding = FragmentDialogGoodsPromotionBinding.inflate(inflater, container, false);

    // The cast throws ClassCastException if the host is any other activity.
    promotions = ((GoodsActivity) getActivity()).getItemDetails().getItem().getPromotions();

    // setupView reads both binding and promotions, so it must come after both assignments.
    setupView();

    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    // getDialog can be null when the fragment is not being shown as a dialog, so the window
    // styling is skipped in that case.
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      final int softInputFlags = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
      dialog.getWindow().setSoftInputMode(softInputFlags);
      // With both flags off, neither the back key nor a tap outside closes the dialog; buttonClose
      // is the only way out.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      // Width fills the screen and height comes from a fixed dimension resource, whatever the
      // number of rows.
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, getResources()
          .getDimensionPixelSize(R.dimen.promotion_select_dialog_height));

      // Anchor the dialog to the bottom of the screen.
      WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
      Window window = dialog.getWindow();
      // Starts from a copy of the current attributes so that changing gravity does not reset the
      // window's other layout settings.
      wlp.copyFrom(window.getAttributes());
      wlp.gravity = Gravity.BOTTOM;
      window.setAttributes(wlp);
    }
    presenterStart();
  }

  private void presenterStart() {

  }

  private void setupView() {
    binding.buttonClose.setOnClickListener(this);

    adapter = new GoodsPromotionAdapter(getContext());
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setAdapter(adapter);
    adapter.setEntities(promotions);

  }
}
