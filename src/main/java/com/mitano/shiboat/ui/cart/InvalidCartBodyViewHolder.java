/*
 * Binds one read-only cart item row from either an OrderEntity or a CartEntity, filling image,
 * name and price from whichever is given. Only the click area is wired to onClick, which first
 * drops clicks arriving without a valid adapter position.
 */
package com.mitano.shiboat.ui.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ShoppingCarResult;
import com.mitano.shiboat.entity.item.OrderEntity;

public class InvalidCartBodyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView goodsName;
    private ImageView imageViewGoods;
    private TextView textSpecInfo;
    private TextView goodsPrice;
    private LinearLayout bottomLayout;
    private LinearLayout buttonContent;
    private OnBodyViewClickListener onBodyViewClickListener;

    public InvalidCartBodyViewHolder(View v, OnBodyViewClickListener onBodyViewClickListener) {
        super(v);

        this.onBodyViewClickListener = onBodyViewClickListener;
        imageViewGoods = (ImageView) v.findViewById(R.id.imageViewGoods);
        goodsName = (TextView) v.findViewById(R.id.textView_goods_name);
        textSpecInfo = (TextView) v.findViewById(R.id.text_spec_info);
        goodsPrice = (TextView) v.findViewById(R.id.textView_goods_price);
        bottomLayout = (LinearLayout) v.findViewById(R.id.item_cart_body_buttom_layout);
        buttonContent = (LinearLayout) v.findViewById(R.id.click_view);

        buttonContent.setOnClickListener(this);
    }

    public static InvalidCartBodyViewHolder newInstance(View parent, OnBodyViewClickListener onBodyViewClickListener) {
        return new InvalidCartBodyViewHolder(parent, onBodyViewClickListener);
    }

    /**
     * The order overload loads the image from a resource id and leaves the spec text untouched, so
     * a recycled row keeps whatever spec text it showed before.
     */
    public void bind(OrderEntity entity) {
        Glide.with(AppController.getInstance()).load(entity.getResId()).into(imageViewGoods);
        goodsName.setText(entity.getName());
        // The price is cast to float before it is passed as the format argument of the label_rmb
        // string.
        goodsPrice.setText(AppController.getInstance().getString(R.string.label_rmb, (float) entity.getPrice()));
    }

    /**
     * The cart overload fills all four fields, the spec text included, from the node's goods.
     */
    public void bind(CartEntity entity) {
        Cart.GoodsNode goodsNode = entity.getGoodsNode();
        ShoppingCarResult.Goods goods = goodsNode.getGoods();

        // Images load through the application context, so Glide does not stop them with the
        // hosting screen.
        Glide.with(AppController.getInstance()).load(goods.getImage()).into(imageViewGoods);
        textSpecInfo.setText(goods.getSpecInfo());
        goodsName.setText(goods.getTitle());
        goodsPrice.setText(AppController.getInstance().getString(R.string.label_rmb, goods.getPrice()));
    }


    @Override
    public void onClick(View v) {
        final int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        if (buttonContent == v) {

        }
    }
}
