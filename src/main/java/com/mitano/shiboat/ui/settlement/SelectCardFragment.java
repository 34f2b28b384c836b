/*
 * Bottom-sheet dialog for choosing gift cards for one entry of the outer list. It gets the cards
 * from its arguments and shows them through SelectCardAdapter, which routes taps back to
 * onItemClick. Before a card is checked, the server validates it asynchronously. Unchecking a card
 * happens locally. price and cards_choose follow each change. Submit hands price, the chosen
 * cards, the outer position and the full list to the host activity. The bind button asks the
 * activity to add a card instead.
 */
package com.mitano.shiboat.ui.settlement;

import okhttp3.Call;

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
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.Card;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.FragmentDialogSelectCardBinding;
import com.mitano.shiboat.manager.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class SelectCardFragment extends android.support.v4.app.DialogFragment implements View.OnClickListener , SelectCardAdapter.OnCardSelectListener {
  private FragmentDialogSelectCardBinding binding;
  private SelectCardAdapter adapter;
  private int position;//记录商品列表中的位置
  private ArrayList<Card> cards;//传入的礼品卡列表
  List<Card> tem;//所有数据集合
  private boolean isfast;
  /**
   * Order type sent with each checkCard request: "fastbuy" when opened with isfast true, otherwise
   * "cart".
   */
  private String isFast;
  private   float price=0f;//记录选中卡的余额总和
  private ArrayList<Card> cards_choose = new ArrayList<>();//保存所有选中的

  public SelectCardFragment() {
  }

  /**
   * Values travel in the fragment's arguments Bundle so they are still there after recreation;
   * cards is stored as Serializable, so Card must be serializable.
   */
  public static SelectCardFragment newInstance(ArrayList<Card> cards, int position, boolean isfast) {
    Bundle bundle = new Bundle();
    bundle.putInt("position", position);
    bundle.putBoolean("isfast", isfast);
    bundle.putSerializable("cards", cards);
    SelectCardFragment fragment = new SelectCardFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Counts cards that arrive already checked as chosen, then fills the adapter; it needs the
   * adapter that setupView creates first.
   */
  public void init() {
    if (cards != null && cards.size() > 0) {
      for (Card temp : cards) {
        if(temp.isCheck()){
          cards_choose.add(temp);
        }
      }
    }

    adapter.setEntities(cards);
  }
  @Override
  public void onClick(View view) {
    // The host activity must implement SelectCardListener or this cast throws; both buttons close
    // the dialog after reporting.
    SelectCardListener listener= (SelectCardListener) getActivity();
    if(view==binding.selectCardBind){
      listener.onAddCard(position);
      dismiss();
    }else{
      if(view==binding.selectCardSubmit){
        // cards is returned too because its Card objects are the ones the adapter shows, so they
        // carry the check flags changed here.
        listener.onCompleteCard(true,price,cards_choose,position,cards);
        dismiss();
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    position=getArguments().getInt("position");
    isfast=getArguments().getBoolean("isfast",false);
    if(isfast){
      isFast="fastbuy";
    }else{
      isFast="cart";
    }
    binding = FragmentDialogSelectCardBinding.inflate(inflater, container, false);
    setupView();
    return binding.getRoot();
  }

    /**
     * This position is the row in the dialog's list; it hides the field of the same name, which is
     * the index in the outer list.
     */
    @Override
    public void onItemClick(int position) {
      tem=adapter.getEntities();
      Log.e(getClass().getSimpleName(), tem.size()+"");
      // An unchecked card is only marked checked in onResponse, once the server accepts it.
      if(!tem.get(position).isCheck()){
        Log.e("执行","未选中");
        //该卡没有使用判断是否可以使用
          ModelServiceFactory.get(getActivity()).getCardService().checkCard(SessionManager.getInstance().getUserId(), isFast, tem.get(position).getGcard_code(), new BaseCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {
                  Log.e("执行","请求失败");
                  // The reply can arrive after the dialog is gone, so the toast needs a live
                  // activity.
                  if(getActivity()!=null){
                      Toast.makeText(getActivity(),"礼品卡不可用请选择其他礼品卡",Toast.LENGTH_SHORT).show();
                  }
                  tem.get(position).setCheck(false);
                  adapter.notifyDataSetChanged();
              }

              @Override
              public void onResponse(Object response, int id) {
                  // Two quick taps on the same unchecked card send two requests; this guard stops
                  // the second success from counting the card again, so a balance of 30 raises
                  // price from 0 to 30, not 60.
                  if(tem.get(position).isCheck()){
                      return;
                  }
                  tem.get(position).setCheck(true);
                  price+=tem.get(position).getLastMoney();
                  cards_choose.add(tem.get(position));
                  adapter.notifyDataSetChanged();
              }
          });

      }else{
        // Subtracts the same lastMoney that checking added, so checking and then unchecking a 30
        // card takes price from 0 to 30 and back to 0.
        tem.get(position).setCheck(false);
        price-=tem.get(position).getLastMoney();
          cards_choose.remove(tem.get(position));
        adapter.notifyDataSetChanged();
      }
    }

    @Override
    public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Transparent window background, full width at the bottom of the screen, keyboard hidden,
      // and a touch outside closes the dialog.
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

  /**
   * Adapter and click listeners are set before the cards are read and init fills the list.
   */
  public void setupView() {
    adapter=new SelectCardAdapter(getActivity());
    adapter.setOnCardListener(this);
    binding.selectCardRl.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.selectCardRl.setAdapter(adapter);
    binding.selectCardSubmit.setOnClickListener(this);
    binding.selectCardBind.setOnClickListener(this);
    cards= (ArrayList<Card>) getArguments().getSerializable("cards");
    init();
  }
  public interface SelectCardListener{
    void onCompleteCard(boolean isusable, float price, List<Card> cards, int position, ArrayList<Card> lists);//将减免金额 券对应 选中位置 集合返回
    void onAddCard(int position);
  }
}
