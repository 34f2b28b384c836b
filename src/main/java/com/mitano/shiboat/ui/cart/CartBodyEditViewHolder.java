/*
 * Binds one cart goods row in edit mode to a CartEntity and passes user actions to an
 * OnBodyViewClickListener by adapter position. The constructor looks up the child views, makes
 * itself the click handler for the check area, content area, delete view and promotion selector,
 * and wires the CountView and the SlidingButtonView listener. bind then refills those views from
 * the entity's goods node each time the holder is reused. Clicks and count changes are reported
 * only while the holder still has an adapter position, so the listener never receives NO_POSITION.
 */
package com.mitano.shiboat.ui.cart;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ShoppingCarResult;
import com.mitano.shiboat.util.Utils;
import com.mitano.shiboat.widget.CountView;
import com.mitano.shiboat.widget.SlidingButtonView;

public class CartBodyEditViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private SlidingButtonView slidingButtonView;
    private AppCompatCheckBox checkBox;
    private RelativeLayout buttonCheck;
    private ImageView imageViewGoods;
    private CountView countView;
    private TextView goodsName;

    //商品规格信息
    private TextView textSpecInfo;

    private TextView goodsPrice;
    private TextView delete;
    private LinearLayout layout_content;

    private LinearLayout buttonContent;
    private LinearLayout buttonSelectPromotion;
    private TextView textViewPromotionName; //促销名字
    private TextView textViewPromotionDesc; //促销描述
    private TextView textViewPromotionTag; //促销标签
    private View line2;

    private OnBodyViewClickListener onBodyViewClickListener;

    /**
     * Reachable from outside only through newInstance. itemView must itself be the
     * SlidingButtonView, since it is cast directly, and must contain every id looked up below, or
     * the casts or the later listener calls fail.
     */
    private CartBodyEditViewHolder(View itemView, Context context, final OnBodyViewClickListener bodyViewClickListener, SlidingButtonView.IonSlidingButtonListener buttonListener) {
        super(itemView);
        this.context = context;
        this.onBodyViewClickListener = bodyViewClickListener;
        this.slidingButtonView = (SlidingButtonView) itemView;

        checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.check_box);
        buttonCheck = (RelativeLayout) itemView.findViewById(R.id.button_check);
        imageViewGoods = (ImageView) itemView.findViewById(R.id.imageViewGoods);
        countView = (CountView) itemView.findViewById(R.id.count_view);
        goodsName = (TextView) itemView.findViewById(R.id.textView_goods_name);

        //商品规格信息
        textSpecInfo= (TextView) itemView.findViewById(R.id.text_spec_info);

        goodsPrice = (TextView) itemView.findViewById(R.id.textView_goods_price);
        delete = (TextView) itemView.findViewById(R.id.tv_delete);
        layout_content=(LinearLayout)itemView.findViewById(R.id.layout_content);

        buttonContent = (LinearLayout) itemView.findViewById(R.id.click_view);

        // Sets the content row to exactly the screen width reported by Utils by editing its
        // existing layout params, so the layout must already give this view params.
        layout_content.getLayoutParams().width= Utils.getScreenWidth(context);
        slidingButtonView.setSlidingButtonListener(buttonListener);
        buttonCheck.setOnClickListener(this);
        buttonContent.setOnClickListener(this);
        delete.setOnClickListener(this);
        // The stepper's new count is passed on with the adapter position read when the change
        // happens, not at bind time, so the index stays right after rows above are inserted or
        // removed.
        countView.setUpdateCountListener(new CountView.UpdateCountListener() {
            @Override
            public void onUpdateCount(View view, int count) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    bodyViewClickListener.onGoodsChangeCount(position, count);
                }
            }
        });
        buttonSelectPromotion = (LinearLayout) itemView.findViewById(R.id.button_select_promotion);
        textViewPromotionName = (TextView) itemView.findViewById(R.id.text_promotion_name);
        textViewPromotionDesc = (TextView) itemView.findViewById(R.id.text_promotion_desc);
        textViewPromotionTag = (TextView) itemView.findViewById(R.id.text_promotion_tag);
        line2 = itemView.findViewById(R.id.line2);
        buttonSelectPromotion.setOnClickListener(this);
    }

    public static CartBodyEditViewHolder newInstance(View itemView, Context context, final OnBodyViewClickListener
            bodyViewClickListener, SlidingButtonView.IonSlidingButtonListener ionSlidingButtonListener) {
        return new CartBodyEditViewHolder(itemView, context, bodyViewClickListener, ionSlidingButtonListener);
    }

    /**
     * Rewrites every goods-dependent view, visibilities included, because a recycled holder would
     * otherwise keep the previous row's state. The entity must carry a goods node with goods,
     * since neither is null-checked.
     */
    public void bind(CartEntity cartEntity) {
        Cart.GoodsNode goodsNode = cartEntity.getGoodsNode();
        ShoppingCarResult.Goods goods = goodsNode.getGoods();
        Glide.with(AppController.getInstance())
                .load(goods.getImage())
                .into(imageViewGoods);
        textSpecInfo.setText(goods.getSpecInfo());
        goodsName.setText(goods.getTitle());
        goodsPrice.setText(AppController.getInstance().getString(R.string.label_rmb, goods.getPrice()));
        checkBox.setChecked(goodsNode.isChecked());
        // The stepper gets the current count first, then its lower bound from the goods' minimum
        // quantity and its upper bound from the stock count.
        countView.setCount(goods.getCount());
        countView.setMinCount(goods.getMinNum());
        countView.setMaxCount(goods.getSkuStore());
        // The promotion selector and its divider appear only when the goods has promotions with
        // non-null details. With no default promotion the selector shows fixed placeholder texts
        // saying none is chosen; otherwise it shows the default promotion's tag and name.
        if (goods.getPromotions() != null && goods.getPromotions().getDetails() != null) {
            buttonSelectPromotion.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            ShoppingCarResult.Promotion promotion = goods.getPromotions().getDefaultPromotion();
            if (promotion == null) {
                textViewPromotionTag.setVisibility(View.VISIBLE);
                textViewPromotionDesc.setVisibility(View.VISIBLE);
                textViewPromotionTag.setText("未选择");
                textViewPromotionName.setText("促销");
                textViewPromotionDesc.setText("暂不参加促销");
            } else {
                textViewPromotionTag.setVisibility(View.VISIBLE);
                textViewPromotionDesc.setVisibility(View.VISIBLE);
                textViewPromotionTag.setText(promotion.getTag());
                textViewPromotionName.setText("促销");
                textViewPromotionDesc.setText(promotion.getName());
            }
        } else {
            line2.setVisibility(View.GONE);
            buttonSelectPromotion.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Resolves the tapped row once. A holder that has left the adapter reports NO_POSITION,
        // and the click is dropped.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            if (view == buttonCheck) {
                // The box is flipped here and the new state is passed on. A checked row tapped
                // once becomes unchecked, and the listener gets onGoodsChecked(position, false).
                boolean isChecked = checkBox.isChecked();
                checkBox.setChecked(!isChecked);
                onBodyViewClickListener.onGoodsChecked(position, !isChecked);
            } else if (view == buttonContent) {
                onBodyViewClickListener.onGoodsContentClick(position);
            } else if (view ==delete){
                onBodyViewClickListener.onGoodsDelete(position);
            } else if (buttonSelectPromotion == view) {
                onBodyViewClickListener.onGoodsPromotionChangeClick(position);
            }
        }
    }
}
