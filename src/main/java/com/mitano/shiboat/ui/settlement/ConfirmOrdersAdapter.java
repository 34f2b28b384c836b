/*
 * Feeds a RecyclerView order-confirmation screen from one flat list of OrdersEntity rows, where
 * each row's getType value (0 to 4) picks the layout. The layouts are an address header, a shop
 * heading, goods lines, a per-shop summary with coupon, delivery and comment controls, and a
 * closing row with gift card, shared coupon, ticket, agreement and pay controls. setEntities fills
 * the list, and the OrderListener given to setListener receives the clicks together with the row
 * position. Binding the closing row recomputes the shared coupon amount and id, which getFree and
 * getFreeId then return, so those getters reflect the last bind of that row.
 */
package com.mitano.shiboat.ui.settlement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Card;
import com.mitano.shiboat.bean.CartAddress;
import com.mitano.shiboat.bean.Coupon;
import com.mitano.shiboat.entity.item.OrdersEntity;
import com.mitano.shiboat.listener.OrderListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are told apart only by OrdersEntity.getType; all per-row views live in the inner holder
 * classes below.
 */
public class ConfirmOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<OrdersEntity> entities;
  private OrderListener listener;
  /**
   * Price of the checked shared coupon, set while binding the closing row and read through
   * getFree.
   */
  private float free = 0;
  private float free_sum = 0;
  /**
   * Gift card deduction, recomputed each time a closing row that has cards is bound, and capped by
   * can_free.
   */
  private float free_card = 0;
  /**
   * Upper limit for the gift card deduction, supplied by setCan_free; while it is 0, any checked
   * card yields a deduction of 0.
   */
  private float can_free = 0;


  /**
   * Returns the amount from the most recent bind of the closing row; when that row has no coupons,
   * the value from an earlier bind remains, and before any bind it is 0.
   */
  public float getFree() {
    return free;

  }





  /**
   * Like getFree, this holds the id from the last bind of a closing row that has coupons, and 0
   * before that.
   */
  public int getFreeId() {
    return freeId;
  }

  private int freeId = 0;
  /**
   * The list is created here and never reassigned; setEntities refills it, so getEntities always
   * returns this same instance.
   */
  public ConfirmOrdersAdapter(Context context) {
    this.context = context;
    entities = new ArrayList<>();
  }
  /**
   * Only rows of type 4 are touched: an n of -1 stores ticket as their ticket text, and any other
   * n marks them agreed and ignores ticket; a full rebind follows so the closing row shows the
   * change.
   */
  public void setAgree(int n,String ticket){
    for(OrdersEntity entitiesItem:entities){
      if(entitiesItem.getType()==4){
        if(n==-1){
          entitiesItem.setTicket(ticket);
        }else {
          entitiesItem.setAgree(true);
        }
      }
    }
    notifyDataSetChanged();
  }
  /**
   * The cap is applied only in onBindViewHolder, so the full rebind here is what recomputes
   * free_card against the new limit.
   */
  public void setCan_free(float can_free){
    this.can_free = can_free;
    notifyDataSetChanged();
  }
  /**
   * The entity type doubles as the view type, so onCreateViewHolder receives the same 0 to 4
   * values.
   */
  @Override public int getItemViewType(int position) {
    return entities.get(position).getType();
  }

  @Override
  public int getItemCount() {
    return entities.size();
  }



  /**
   * Each known type maps to one layout and one holder; a type outside 0 to 4 leaves holder null.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    if (viewType == 0) {
      View view = LayoutInflater.from(context).inflate(R.layout.view_confirm_order_head, parent, false);
      holder = new OrderHeaderHolder(view);
    } else if (viewType == 1) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_top, parent, false);
      holder = new OrderTopHolder(view);
    }else if (viewType == 2) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_body, parent, false);
      holder = new OrderBodyHolder(view);
    }else if (viewType == 3) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_bottom, parent, false);
      holder = new OrderBottomHolder(view);
    }else if (viewType == 4) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_end, parent, false);
      holder = new OrderEndHolder(view);
    }
    return holder;
  }
  private OrdersEntity getItem(int position) {
    return entities.get(position);
  }
  // copies the comment to every goods row directly above the given bottom row
  public void change(int position,String str){
    // The loop stops at the first row above that is not a goods row: with shop, goods, goods,
    // summary at positions 0 to 3, change(3, s) sets rows 2 and 1 and stops at 0. No notify is
    // issued, so the typed text stays in the field untouched.
    for(int i=position-1;entities.get(i).getType()==2;i--){
      entities.get(i).setComment(str);
      Log.e("修改内容",i+":"+entities.get(i).getComment());
    }
  }

  /**
   * Dispatches on the holder class; each click handler captures this bind's position and passes it
   * to the OrderListener, which has to be set through setListener beforehand.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof OrderHeaderHolder) {
      final CartAddress address = getItem(position).getAddress();
      final OrderHeaderHolder headerHolder = (OrderHeaderHolder) holder;
      headerHolder.buttonDefaultAddress.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Log.e("Holder","执行跳转");
          listener.chooseClick(position);
        }
      });
      headerHolder.buttonAddNewAddress.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Log.e("Holder","执行跳转");
          listener.addressClick(position);
        }
      });
      // Without an address only the add button shows; otherwise the default-address block shows
      // and is filled from the address.
      if (address == null) {
        headerHolder.buttonAddNewAddress.setVisibility(View.VISIBLE);
        headerHolder.buttonDefaultAddress.setVisibility(View.GONE);
      } else {
        headerHolder.buttonDefaultAddress.setVisibility(View.VISIBLE);
        headerHolder.buttonAddNewAddress.setVisibility(View.GONE);
        headerHolder.name.setText(address.getName());
        headerHolder.auth.setText(R.string.label_authed);
        headerHolder.phone.setText(address.getPhone());
        headerHolder.address.setText(address.getAddress());
      }
    } else if (holder instanceof OrderTopHolder) {
      OrdersEntity item = getItem(position);
      OrderTopHolder orderTopHolder = (OrderTopHolder) holder;
      orderTopHolder.shopName.setText(item.getShopNode().getShopName());
    } else if (holder instanceof OrderBodyHolder) {
      OrdersEntity item = getItem(position);
      OrderBodyHolder orderBodyHolder = (OrderBodyHolder) holder;
      Glide.with(AppController.getInstance())
              .load(item.getGoodsNode().getImgId())
              .into(orderBodyHolder.imageViewGoods);
              orderBodyHolder.goodsName.setText(item.getGoodsNode().getTitle());
              orderBodyHolder.goodsPrice.setText(AppController.getInstance().getString(R.string.label_rmb,item.getGoodsNode().getPrice().getPrice()));
              orderBodyHolder.tax.setText(AppController.getInstance().getString(R.string.label_rmb,item.getGoodsNode().getPrice().getTotalTax()));
              // For weighed goods the count shows weight divided by quantity, formatted with
              // label_rmb, then kg and the quantity; otherwise it shows x and the quantity.
              if(item.getGoodsNode().getWeight()>0){
                float danjia = item.getGoodsNode().getWeight()/item.getGoodsNode().getQuantity();
                orderBodyHolder.count.setText(AppController.getInstance().getString(R.string.label_rmb,danjia)+"kg x"+item.getGoodsNode().getQuantity());
              }else {
                orderBodyHolder.count.setText("x"+item.getGoodsNode().getQuantity());
              }
              // The tax hint image and text are hidden on every bind, whatever the goods data.
              orderBodyHolder.taxContent.setVisibility(View.GONE);
              orderBodyHolder.imageHaveTax.setVisibility(View.GONE);

    }else if (holder instanceof OrderBottomHolder){
      OrdersEntity item = getItem(position);
      final OrderBottomHolder orderBottomHolder = (OrderBottomHolder) holder;
      // These amounts come straight from the entity; the coupon branch below may overwrite
      // tv_simple and tv_sumPrice.
      orderBottomHolder.tv_tax.setText("+"+AppController.getInstance().getString(R.string.label_rmb,item.getSumTax()));
      orderBottomHolder.tv_sumPrice.setText("+"+AppController.getInstance().getString(R.string.label_rmb,item.getSumPrice()));
      orderBottomHolder.tv_transport.setText("+"+AppController.getInstance().getString(R.string.label_rmb,item.getSumTansportFee()));
      orderBottomHolder.tv_simple.setText("-"+AppController.getInstance().getString(R.string.label_rmb, item.getSimplePrice()));
      // The watcher from the previous bind is removed before the field is refilled, so only the
      // current watcher writes the comment to the rows above this position.
      if(orderBottomHolder.commentWatcher != null){
        orderBottomHolder.et_comment.removeTextChangedListener(orderBottomHolder.commentWatcher);
      }
      // The field is prefilled from the row directly above, which is a goods row whose comment
      // change keeps in step with the other goods rows of that shop.
      orderBottomHolder.et_comment.setText(getItem(position-1).getComment());
      orderBottomHolder.commentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
          Log.e("留言内容",orderBottomHolder.et_comment.getText().toString());
          // Each edit made after the field is filled calls change with this bind's position.
          change(position,orderBottomHolder.et_comment.getText().toString());
        }
      };
      orderBottomHolder.et_comment.addTextChangedListener(orderBottomHolder.commentWatcher);
      // With no coupons, a click still reaches smipleClick but passes false, so the listener can
      // tell the two cases apart.
      if(item.getCoupons() == null || item.getCoupons().size()==0){
        orderBottomHolder.tv_have_smiple.setText("无可用优惠券");
        orderBottomHolder.layout_simple.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Log.e("Holder","addsmipleClick");
            listener.smipleClick(position,false);
          }
        });

         }else {
        orderBottomHolder.tv_have_smiple.setText("有可用优惠券");
        // A checked coupon replaces the label and discount text and shows the total minus its
        // price: a sum of 100 with a 20 coupon shows 80.
        for(Coupon coupon:item.getCoupons()){
          if(coupon.isCheck()){
            orderBottomHolder.tv_have_smiple.setText(coupon.getCouponName());
            orderBottomHolder.tv_simple.setText(AppController.getInstance().getString(R.string.label_rmb,coupon.getPrice()));
            orderBottomHolder.tv_sumPrice.setText(AppController.getInstance().getString(R.string.label_rmb,item.getSumPrice()-coupon.getPrice()));
          }
        }
        orderBottomHolder.layout_simple.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Log.e("Holder","smipleClick");
            listener.smipleClick(position,true);
          }
        });

      }
      // Without pickup addresses the row shows express delivery and a click only shows a toast;
      // with them, a non-null getSince shows pickup and clicks go to sendClick.
      if(item.getSinces() == null || item.getSinces().size()==0){
        orderBottomHolder.tv_send.setText("快递配送");
        orderBottomHolder.layout_send.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Toast.makeText(context,"没有自取地址",Toast.LENGTH_SHORT).show();
          }
        });
      }else {
        if(item.getSince()!=null){
          Log.e("requestCode","判断自提不为空"+position);
          orderBottomHolder.tv_send.setText("上门自取");
        }else {
          Log.e("requestCode","判断自提为空"+position);
          orderBottomHolder.tv_send.setText("快递配送");
        }
        orderBottomHolder.layout_send.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            listener.sendClick(position);
          }
        });
      }
    }else if (holder instanceof OrderEndHolder){
      OrdersEntity item = getItem(position);
      final OrderEndHolder endHolder = (OrderEndHolder)holder;
      if(item.getCards() == null || item.getCards().size()==0){
        endHolder.tv_card.setText("无可用礼品卡");
        endHolder.card.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Log.e("Holder","addpublicsmipleClick");
            listener.cardClick(position,false);
          }
        });

      }else {
        endHolder.tv_card.setText("有可用礼品卡");

        // The loop adds each checked card's remaining money, caps the running sum at can_free and
        // rounds it to two decimals. For example, 30.456 then 50 with can_free 60 gives 30.46,
        // then 80.46 capped to 60. With no card checked, the label keeps the has-cards text.
        free_card = 0;
         for(Card card:item.getCards()){
           if(card.isCheck()) {
             free_card += card.getLastMoney();
             if(free_card > can_free){
               free_card = can_free;
            }
             free_card = (float)(Math.round(free_card*100))/100;
             endHolder.tv_card.setText("已减免"+free_card);
         }
       }
        endHolder.card.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Log.e("Holder","publicsmipleClick");
            listener.cardClick(position,true);

          }
        });

      }
      if(item.getCoupons() == null || item.getCoupons().size()==0){
        endHolder.tv_simple.setText("无可用优惠券");
        endHolder.simple.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Log.e("Holder","addpublicsmipleClick");
            listener.publicSimpleClick(position,false);
          }
        });

      }else {
        endHolder.tv_simple.setText("有可用优惠券");
        // Both are reset before the loop, so getFree and getFreeId match the coupons checked at
        // this bind.
        free = 0;
        freeId = 0;
        for(Coupon coupon:item.getCoupons()){
          if(coupon.isCheck()){
            endHolder.tv_simple.setText(coupon.getCouponName());
            // When several coupons are checked, the last one in list order wins both free and
            // freeId. If none is checked, both stay at 0.
            free = coupon.getPrice();
            freeId = coupon.getCouponId();
          }
        }
        endHolder.simple.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Log.e("Holder","publicsmipleClick");
            listener.publicSimpleClick(position,true);
          }
        });

      }
      // Any non-null ticket, even an empty one, is written to the text; a null ticket leaves the
      // text as it was.
      if(item.getTicket() != null || !TextUtils.isEmpty(item.getTicket())){
        endHolder.tv_ticket.setText(item.getTicket());
      }
      // The box mirrors the entity's agree flag, which setAgree can switch on.
      endHolder.checkBox.setChecked(item.isAgree());
      endHolder.pay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Log.e("Holder","payClick");
          listener.payClick(position);
        }
      });
      endHolder.ticket.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Log.e("Holder","ticketClick");
          listener.ticketClick(position);
        }
      });
      // Reports every state change, whether it comes from a tap on the box or from the end
      // layout's toggle below.
      endHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if(isChecked) {
            listener.agreeClick(true);
          }else {
            listener.agreeClick(false);
          }
        }
      });
      // A tap anywhere on the end layout flips the box and reports the new state to agreeClick.
      endHolder.end.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(endHolder.checkBox.isChecked()){
            endHolder.checkBox.setChecked(false);
            listener.agreeClick(false);
          }else {
            endHolder.checkBox.setChecked(true);
            listener.agreeClick(true);
          }
        }
      });
      // Hiding close_layout is a view-only change: nothing in the entity records it, and no bind
      // sets the layout visible again.
      endHolder.close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          endHolder.close_layout.setVisibility(View.GONE);
        }
      });
    }
  }

  /**
   * Every click handler calls listener directly, so this must be called before rows can be tapped.
   */
  public void setListener(OrderListener listener) {
    this.listener = listener;
  }
  public List<OrdersEntity> getEntities() {
    return entities;
  }

  /**
   * Copies the given items into the adapter's own list instead of keeping the caller's list, then
   * rebinds everything.
   */
  public void setEntities(List<OrdersEntity> entities) {
    this.entities.clear();
    this.entities.addAll(entities);
    notifyDataSetChanged();
  }

  /**
   * Views for the delivery address header, type 0.
   */
  class OrderHeaderHolder extends RecyclerView.ViewHolder {
    private TextView name;//联系人
    private TextView auth;//认证
    private TextView phone;//电话
    private TextView address;//详细地址
    private LinearLayout buttonAddNewAddress;
    private LinearLayout buttonDefaultAddress;
    private LinearLayout root;

    private OrderHeaderHolder(View itemView) {
      super(itemView);
      this.name = (TextView)itemView.findViewById(R.id.textViewName);
      this.auth = (TextView)itemView.findViewById(R.id.textView_auth);
      this.phone = (TextView)itemView.findViewById(R.id.textViewPhone);
      this.address = (TextView)itemView.findViewById(R.id.textViewAddress);
      this.buttonAddNewAddress = (LinearLayout)itemView.findViewById(R.id.button_add_new_address);
      this.buttonDefaultAddress = (LinearLayout)itemView.findViewById(R.id.button_default_address);

    }
  }
  /**
   * Shop heading row, type 1.
   */
  class OrderTopHolder extends  RecyclerView.ViewHolder{
      private TextView shopName;//店铺名

    private OrderTopHolder(View inflate) {
      super(inflate);
      this.shopName = (TextView)inflate.findViewById(R.id.confirm_order_shop_top_name);
    }
  }
  /**
   * Goods line views for type 2: image, title, price, tax and count.
   */
  class OrderBodyHolder extends  RecyclerView.ViewHolder{
    private ImageView imageViewGoods;
    private TextView goodsName;
    private TextView goodsPrice;
    private TextView tax;
    private ImageView imageHaveTax;
    private TextView count;
    private TextView taxContent;
    private LinearLayout buttomLayout;

    private OrderBodyHolder(View inflate) {
      super(inflate);
      this.imageViewGoods = (ImageView)inflate.findViewById(R.id.confirm_order_body_good_img);
      this.imageHaveTax = (ImageView)inflate.findViewById(R.id.confirm_order_body_good_hint_img);
      this.goodsName = (TextView)inflate.findViewById(R.id.confirm_order_body_good_name);
      this.goodsPrice = (TextView)inflate.findViewById(R.id.confirm_order_body_good_price);
      this.tax = (TextView)inflate.findViewById(R.id.confirm_order_body_good_tax);
      this.taxContent = (TextView)inflate.findViewById(R.id.confirm_order_body_good_hint_tv);
      this.count = (TextView)inflate.findViewById(R.id.confirm_order_body_good_count);
      this.buttomLayout = (LinearLayout)inflate.findViewById(R.id.confirm_order_body_tax_layout);
    }
  }
  /**
   * Per-shop summary row, type 3; commentWatcher keeps the watcher added at the last bind so that
   * the next bind can remove it.
   */
  class OrderBottomHolder extends  RecyclerView.ViewHolder{
      private TextView tv_have_smiple;
      private LinearLayout layout_simple;
      private TextView tv_tax;
      private TextView tv_transport;
      private TextView tv_simple;
      private TextView tv_send;
      private LinearLayout layout_send;
      private TextView tv_sumPrice;
      private EditText et_comment;
      private TextWatcher commentWatcher;

    private OrderBottomHolder(View inflate) {
      super(inflate);
      this.tv_have_smiple = (TextView)inflate.findViewById(R.id.confirm_order_bottom_have_simple_tv);
      this.tv_tax = (TextView)inflate.findViewById(R.id.confirm_order_bottom_tax);
      this.tv_transport = (TextView)inflate.findViewById(R.id.confirm_order_bottom_transport);
      this.tv_simple = (TextView)inflate.findViewById(R.id.confirm_order_bottom_simple);
      this.tv_send = (TextView)inflate.findViewById(R.id.confirm_order_bottom_send_type_tv);
      this.tv_sumPrice = (TextView)inflate.findViewById(R.id.confirm_order_bottom_sum);
      this.et_comment = (EditText)inflate.findViewById(R.id.confirm_order_bottom_comment);
      this.layout_simple = (LinearLayout) inflate.findViewById(R.id.confirm_order_bottom_have_simple_layout);
      this.layout_send = (LinearLayout) inflate.findViewById(R.id.confirm_order_bottom_send_type);


    }
  }
  /**
   * Closing row, type 4, with gift card, shared coupon, ticket, agreement, close and pay controls.
   */
  class OrderEndHolder extends RecyclerView.ViewHolder{
    private TextView tv_simple;
      private TextView tv_card;
    private TextView tv_ticket;
    private CheckBox checkBox;
    private TextView tv_pay;
    private LinearLayout pay;
    private LinearLayout simple;
      private LinearLayout card;
      private LinearLayout close_layout;
      private ImageView close;
    private LinearLayout ticket;
    private LinearLayout end;

    private OrderEndHolder(View inflate) {
      super(inflate);
      this.tv_pay = (TextView)inflate.findViewById(R.id.confirm_order_end_pay_text);
      this.tv_simple = (TextView)inflate.findViewById(R.id.confirm_order_end_public_simple_tv);
      this.tv_ticket = (TextView)inflate.findViewById(R.id.confirm_order_end_ticket_tv);
      this.checkBox = (CheckBox)inflate.findViewById(R.id.confirm_order_end_cb);
      this.pay = (LinearLayout) inflate.findViewById(R.id.confirm_order_end_pay_layout);
      this.simple = (LinearLayout)inflate.findViewById(R.id.confirm_order_end_public_simple_layout);
        this.card = (LinearLayout)inflate.findViewById(R.id.confirm_order_end_card);
      this.close_layout = (LinearLayout)inflate.findViewById(R.id.close_layout);
      this.close = (ImageView)inflate.findViewById(R.id.close);
        this.tv_card = (TextView)inflate.findViewById(R.id.confirm_order_end_card_tv);
      this.ticket = (LinearLayout)inflate.findViewById(R.id.confirm_order_end_ticket_layout);
      this.end = (LinearLayout)inflate.findViewById(R.id.confirm_order_end_layout);


    }
  }

}
