/*
 * Bottom-sheet dialog for picking at most one coupon for one entry of the outer list. setupView
 * reads the coupons from the arguments and takes the one already checked as the starting choice.
 * SelectCouponAdapter routes taps to onItemClick, which keeps a single selection and sets price to
 * its face value. Submit reports the choice, price, outer position, list and isPublic to the host
 * activity. The add button asks the activity to add a coupon.
 */
package com.mitano.shiboat.ui.settlement;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitano.shiboat.bean.Coupon;
import com.mitano.shiboat.databinding.FragmentDialogSelectCouponBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponFragment extends android.support.v4.app.DialogFragment implements View.OnClickListener, SelectCouponAdapter.OnCouponSelectListener {
  private FragmentDialogSelectCouponBinding binding;
  private SelectCouponAdapter adapter;
  private int position;//记录外层列表位置
  private ArrayList<Coupon> coupons;//记录位置上的优惠券列表
  private   float price=0f;//记录优惠券金额
  private boolean isPublic;//公共券 平台券
  private Coupon coupon;//记录选中的优惠券
  private Coupon coupon_tem;//临时记录将coupons的选中项返回

  public SelectCouponFragment() {
  }

  /**
   * Arguments go in a Bundle that is kept through recreation; coupons is stored as Serializable,
   * so Coupon must be serializable.
   */
  public static SelectCouponFragment newInstance(ArrayList<Coupon> coupons, int position, boolean isPublic) {
    Bundle bundle = new Bundle();
    bundle.putInt("position", position);
    bundle.putBoolean("ispublic", isPublic);
    bundle.putSerializable("coupons", coupons);
    SelectCouponFragment fragment = new SelectCouponFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Only fills the adapter; the starting choice was already taken from the list in setupView.
   */
  public void init() {
    adapter.setEntities(coupons);
  }
  @Override
  public void onClick(View view) {
    // The host activity must implement SelectCouponListener or this cast throws.
    SelectCouponListener listener= (SelectCouponListener) getActivity();
    if(view==binding.selectCouponAdd){
      listener.onAdd(position);
      dismiss();
    }else{
      if(view==binding.selectCouponSubmit){
        // With nothing selected, isusable is false and the coupon that was checked on entry is
        // returned, which may be null. The price is then 0.
        if(coupon==null){
          listener.onComplete(false,price,coupon_tem,position,coupons,isPublic);
          dismiss();
        }else{
          listener.onComplete(true,price,coupon,position,coupons,isPublic);
          dismiss();
        }

      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    position=getArguments().getInt("position");
    isPublic=getArguments().getBoolean("ispublic");
    binding = FragmentDialogSelectCouponBinding.inflate(inflater, container, false);
    setupView();
    return binding.getRoot();
  }

    /**
     * Tapping the checked coupon clears the choice; tapping another moves the choice to it, so at
     * most one stays checked.
     */
    @Override
    public void onItemClick(int position) {
      List<Coupon> entities=adapter.getEntities();
      Log.e(getClass().getSimpleName(),entities.size()+"");
      if(entities.get(position).isCheck()){//已经选中
        entities.get(position).setCheck(false);
        // With nothing chosen the discount is zero.
        price=0.0f;
        coupon=null;
        adapter.notifyDataSetChanged();
      }else{
        // Unchecking every coupon first is what keeps the choice single.
        for(Coupon temp:entities){
          temp.setCheck(false);
        }
        // The discount equals the one chosen coupon's face value, not a sum: choosing a 20 coupon
        // after a 10 one leaves price at 20.
        price=entities.get(position).getPrice();//修改总额
        entities.get(position).setCheck(true);//修改本项选中状态
          coupon=entities.get(position);
        adapter.notifyDataSetChanged();
      }
    }

    @Override
    public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Transparent background, full width at the bottom, keyboard hidden, and a touch outside
      // closes the dialog.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(true);
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
      Window window = dialog.getWindow();
      wmlp.copyFrom(window.getAttributes());
      wmlp.gravity = Gravity.BOTTOM;
      window.setAttributes(wmlp);
    }
  }

  public void setupView() {
    adapter=new SelectCouponAdapter(getActivity());
    adapter.setOnCouponListener(this);
    binding.selectCouponRl.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.selectCouponRl.setAdapter(adapter);
    binding.selectCouponSubmit.setOnClickListener(this);
    binding.selectCouponAdd.setOnClickListener(this);
    coupons= (ArrayList<Coupon>) getArguments().getSerializable("coupons");
    // If several coupons arrive checked, the loop keeps the last one as coupon, coupon_tem and
    // price.
    if(coupons!=null&&coupons.size()>0){
      for(Coupon temp:coupons){
        if(temp.isCheck()){
          coupon=temp;
          coupon_tem=temp;
          price=temp.getPrice();
        }
      }
    }
    init();
  }
  public interface SelectCouponListener{
    void onComplete(boolean isusable,float price,Coupon coupons,int position,ArrayList<Coupon> coupongs,boolean ispublic);//将平台券 减免金额 券对应 选中位置 集合返回
    void onAdd(int position);
  }
}
