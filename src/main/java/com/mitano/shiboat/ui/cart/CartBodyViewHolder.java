/*
 * Binds a non-edit cart goods row that shows the price, per-unit tax, a collapsible tax breakdown
 * and promotion info, and reports taps and count changes to an OnBodyViewClickListener by adapter
 * position. The constructor resolves the child views and attaches its click listeners once. One
 * bind overload fills the row from a CartEntity's goods node; the other fills a shorter set of
 * fields from an OrderEntity. The tax breakdown toggle is attached inside the CartEntity bind,
 * only for goods with positive total tax, and its expanded state lives only in the breakdown
 * text's visibility.
 */
package com.mitano.shiboat.ui.cart;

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
import com.mitano.shiboat.entity.item.OrderEntity;
import com.mitano.shiboat.widget.CountView;

public class CartBodyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private AppCompatCheckBox checkBox;
    private RelativeLayout buttonCheck;

    private ImageView imageViewGoods;

    private TextView goodsName;

    //商品规格信息
    private TextView textSpecInfo;
    private TextView goodsPrice;
    private TextView tax;

    private ImageView imageHaveTax;

    private TextView textViewPromotionName; //促销名字
    private TextView textViewPromotionDesc; //促销描述
    private TextView textViewPromotionTag; //促销标签
    private CountView countView;
    private LinearLayout buttonContent;

    private LinearLayout buttonSelectPromotion;

    private TextView taxContent;
    private LinearLayout bottomLayout;
    private View line1;
    private View line2;

    private OnBodyViewClickListener onBodyViewClickListener;

    /**
     * Unlike the edit-mode holder, this constructor is public and needs no Context or sliding
     * listener. itemView must contain every id looked up below.
     */
    public CartBodyViewHolder(View itemView, final OnBodyViewClickListener bodyViewClickListener) {
        super(itemView);
        this.onBodyViewClickListener = bodyViewClickListener;
        checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.check_box);
        buttonCheck = (RelativeLayout) itemView.findViewById(R.id.button_check);
        imageViewGoods = (ImageView) itemView.findViewById(R.id.imageViewGoods);
        imageHaveTax = (ImageView) itemView.findViewById(R.id.is_have_tax);

        goodsName = (TextView) itemView.findViewById(R.id.textView_goods_name);
        //商品规格信息
        textSpecInfo = (TextView) itemView.findViewById(R.id.text_spec_info);
        goodsPrice = (TextView) itemView.findViewById(R.id.textView_goods_price);
        tax = (TextView) itemView.findViewById(R.id.textView_tax);
        taxContent = (TextView) itemView.findViewById(R.id.tax_content_text);
        bottomLayout = (LinearLayout) itemView.findViewById(R.id.item_cart_body_buttom_layout);
        buttonContent = (LinearLayout) itemView.findViewById(R.id.click_view);
        buttonSelectPromotion = (LinearLayout) itemView.findViewById(R.id.button_select_promotion);
        textViewPromotionName = (TextView) itemView.findViewById(R.id.text_promotion_name);
        textViewPromotionDesc = (TextView) itemView.findViewById(R.id.text_promotion_desc);
        textViewPromotionTag = (TextView) itemView.findViewById(R.id.text_promotion_tag);
        countView = (CountView) itemView.findViewById(R.id.count_view);
        line1 = itemView.findViewById(R.id.line1);
        line2 = itemView.findViewById(R.id.line2);
        buttonCheck.setOnClickListener(this);
        buttonContent.setOnClickListener(this);
        buttonSelectPromotion.setOnClickListener(this);
        // The stepper reports a new count with the position read at change time. Changes that
        // arrive after the holder has left the adapter are dropped.
        countView.setUpdateCountListener(new CountView.UpdateCountListener() {
            @Override
            public void onUpdateCount(View view, int count) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    bodyViewClickListener.onGoodsChangeCount(position, count);
                }
            }
        });
    }

    public static CartBodyViewHolder newInstance(View itemView, final OnBodyViewClickListener bodyViewClickListener) {
        return new CartBodyViewHolder(itemView, bodyViewClickListener);
    }

    /**
     * Fills the row from an order entry and hides the check area. The image loads from the entry's
     * resource id, boxed as Integer so Glide treats it as a resource. Price and tax are formatted
     * through the label_rmb string.
     */
    public void bind(OrderEntity orderEntity) {
        buttonCheck.setVisibility(View.GONE);
        Glide.with(AppController.getInstance())
                .load(Integer.valueOf(orderEntity.getResId()))
                .into(imageViewGoods);
        goodsName.setText(orderEntity.getName());
        goodsPrice.setText(AppController.getInstance().getString(R.string.label_rmb, orderEntity.getPrice()));
        tax.setText(AppController.getInstance().getString(R.string.label_rmb, orderEntity.getTax()));
    }

    public void bind(CartEntity cartEntity) {
        Cart.GoodsNode goodsNode = cartEntity.getGoodsNode();
        ShoppingCarResult.Goods goods = goodsNode.getGoods();
        Glide.with(AppController.getInstance())
                .load(goods.getImage())
                .into(imageViewGoods);
        textSpecInfo.setText(goods.getSpecInfo());
        goodsName.setText(goods.getTitle());
        goodsPrice.setText(AppController.getInstance().getString(R.string.label_rmb, goods.getPrice()));
        // The tax line shows the node's single-unit tax. The hidden breakdown text is formatted
        // from the goods' overall rate.
        tax.setText(AppController.getInstance().getString(R.string.label_rmb, goodsNode.getSingleTax()));
        taxContent.setText(AppController.getInstance().getString(R.string.label_contain_tax_content, goods.getAllRate()));
        // Collapsed on every bind, so a recycled holder never shows a breakdown left open by an
        // earlier row.
        taxContent.setVisibility(View.GONE);
        countView.setCount(goods.getCount());
        countView.setMinCount(goods.getMinNum());
        countView.setMaxCount(goods.getSkuStore());
        // The arrow and the toggle exist only for goods whose total tax is above zero; for zero or
        // negative tax the arrow is hidden.
        if (goodsNode.getTotalTax() > 0) {
            imageHaveTax.setVisibility(View.VISIBLE);
            imageHaveTax.setImageResource(R.mipmap.ic_arrow_down_grey);
            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles by reading the breakdown's own visibility. The first tap shows it
                    // and switches the arrow to ic_up; the second hides it and restores
                    // ic_arrow_down_grey.
                    if (taxContent.getVisibility() == View.GONE) {
                        taxContent.setVisibility(View.VISIBLE);
                        imageHaveTax.setImageResource(R.mipmap.ic_up);
                    } else {
                        taxContent.setVisibility(View.GONE);
                        imageHaveTax.setImageResource(R.mipmap.ic_arrow_down_grey);
                    }
                }
            });
        } else {
            imageHaveTax.setVisibility(View.GONE);
        }

        checkBox.setChecked(goodsNode.isChecked());
        // As in edit mode, the selector and its divider show only when the promotions and their
        // details are both non-null. A missing default promotion gets placeholder texts; otherwise
        // the default's tag and name are shown.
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
        // Dispatches by which child was tapped. The check area flips the box first and passes the
        // new state, so tapping an unchecked row sends onGoodsChecked(position, true).
        int position = getAdapterPosition();
        if (buttonCheck == view) {
            boolean isChecked = checkBox.isChecked();
            checkBox.setChecked(!isChecked);
            onBodyViewClickListener.onGoodsChecked(position, !isChecked);
        } else if (buttonSelectPromotion == view) {
            onBodyViewClickListener.onGoodsPromotionChangeClick(position);
        } else if (buttonContent == view) {
            onBodyViewClickListener.onGoodsContentClick(position);
        }
    }


}
