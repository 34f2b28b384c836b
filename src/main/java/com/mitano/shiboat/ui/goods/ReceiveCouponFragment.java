/*
 * Shows the shop's coupons for the current item in a bottom-anchored dialog and lets a logged-in
 * user collect them. onCreateView takes ItemDetails from the hosting GoodsActivity, and setupView
 * passes the shop's coupons to a ReceiveCouponAdapter. A tap on a row's receive button reaches
 * onItemClick with the row's adapter position. onItemClick looks up that coupon and calls
 * collectCoupon, which asks the promotion service for it. On success the coupon is flagged as
 * collected and the list redrawn; on error the message goes to the hosting DefaultActivity.
 */
package com.mitano.shiboat.ui.goods;

import okhttp3.Call;

import android.app.Dialog;
import android.graphics.Color;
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

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.ItemDetails;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.FragmentDialogReceiveCouponBinding;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;

public class ReceiveCouponFragment extends DialogFragment implements View.OnClickListener {

  private FragmentDialogReceiveCouponBinding binding;

  private ReceiveCouponAdapter adapter;
  private ItemDetails itemDetails;

  private void startProgress() {

  }

  private void endProgress() {

  }

  /**
   * Only onClick acts; onCheck is left empty because these rows have no check state.
   */
  private OnItemClick onItemClick = new OnItemClick() {
    @Override
    public void onCheck(int position, boolean checked) {

    }

    @Override
    public void onClick(int position) {
      // The holder passes getAdapterPosition, which is -1 while a row has no position (for example
      // while it is being removed); such taps are dropped here.
      if (position < 0) {
        return;
      }
      final ItemDetails.Coupon coupon = adapter.getItem(position);
      collectCoupon(coupon);

    }
  };

  private void collectCoupon(final ItemDetails.Coupon coupon) {
    // No request is sent unless checkLogin returns true.
    if (SessionManager.getInstance().checkLogin(getActivity())) {
      final int userId = SessionManager.getInstance().getUserId();
      ModelServiceFactory.get(getContext()).getPromotionService()
          .getCoupon(userId, coupon.getId(), "0", new BaseCallback.VoidCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              // The response can arrive after the fragment is detached, when getActivity returns
              // null; the check skips error reporting instead of crashing.
              DefaultActivity activity = (DefaultActivity) getActivity();
              if (activity != null) {
                activity.handleHttpRequestError(e.getMessage());
              }
            }

            @Override
            public void onResponse(Object response, int id) {
              // This is the same Coupon object the adapter holds, so the redraw shows the row as
              // collected and disables its button, which stops a second request from that row.
              coupon.setGet(true);
              adapter.notifyDataSetChanged();
            }
          });
    }
  }

  /**
   * Public no-argument constructor so the framework can recreate the fragment; use newInstance.
   */
  public ReceiveCouponFragment() {
  }

  public static ReceiveCouponFragment newInstance() {
    Bundle args = new Bundle();
    ReceiveCouponFragment fragment = new ReceiveCouponFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onClick(View view) {
    if (view == binding.buttonCancel) {
      dismiss();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    binding = FragmentDialogReceiveCouponBinding.inflate(inflater, container, false);

    // Kept in a field because setupView reads it; the cast requires GoodsActivity as host.
    itemDetails = ((GoodsActivity) getActivity()).getItemDetails();

    setupView();

    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      final int softInputFlags = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
      dialog.getWindow().setSoftInputMode(softInputFlags);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(true);
      // Width fills the screen, and height follows the list's content instead of a fixed size.
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);

      // Anchor the dialog to the bottom of the screen.
      WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
      Window window = dialog.getWindow();
      // Copies the current attributes so that changing gravity keeps the window's other settings.
      wlp.copyFrom(window.getAttributes());
      wlp.gravity = Gravity.BOTTOM;
      window.setAttributes(wlp);
    }
    presenterStart();
  }

  private void presenterStart() {

  }

  private void setupView() {
    adapter = new ReceiveCouponAdapter(getContext(), onItemClick);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setAdapter(adapter);

    // If the shop has no coupon list (null), setEntities shows an empty list instead of failing.
    adapter.setEntities(itemDetails.getShop().getCoupons());


    binding.buttonCancel.setOnClickListener(this);
  }
}
