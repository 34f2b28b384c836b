/*
 * Binds one cart item row in edit mode: the item's image, title, spec text and price, with a
 * delete action. The row's root view is a SlidingButtonView whose slide events go to the listener
 * given at creation. A tap on the delete label becomes onGoodsDelete with the holder's current
 * adapter position. Instances are made through newInstance, which forwards to the private
 * constructor.
 */
package com.mitano.shiboat.ui.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ShoppingCarResult;
import com.mitano.shiboat.util.Utils;
import com.mitano.shiboat.widget.SlidingButtonView;

public class InvalidCartBodyEditViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView textSpecInfo;
    private TextView goodsPrice;
    private TextView delete;
    private Context context;
    private SlidingButtonView slidingButtonView;
    private LinearLayout layout_content;
    private ImageView imageViewGoods;
    private TextView goodsName;
    private LinearLayout buttonContent;
    private OnBodyViewClickListener onBodyViewClickListener;

    private InvalidCartBodyEditViewHolder(View v, Context context, OnBodyViewClickListener onBodyViewClickListener, SlidingButtonView.IonSlidingButtonListener listener) {
        super(v);

        this.context = context;

        this.onBodyViewClickListener = onBodyViewClickListener;

        // The root passed in must itself be a SlidingButtonView, or this cast fails.
        slidingButtonView = (SlidingButtonView) v;
        imageViewGoods = (ImageView) v.findViewById(R.id.imageViewGoods);
        goodsName = (TextView) v.findViewById(R.id.textView_goods_name);
        textSpecInfo = (TextView) v.findViewById(R.id.text_spec_info);
        goodsPrice = (TextView) v.findViewById(R.id.textView_goods_price);

        delete = (TextView) v.findViewById(R.id.tv_delete);

        layout_content = (LinearLayout) v.findViewById(R.id.layout_content);
        buttonContent = (LinearLayout) v.findViewById(R.id.click_view);

        // The content panel's existing layout params are changed in place to the screen width
        // before the row is first laid out, so the panel spans the visible row.
        ViewGroup.LayoutParams lp1 = layout_content.getLayoutParams();
        lp1.width = Utils.getScreenWidth(context);
        slidingButtonView.setSlidingButtonListener(listener);
        buttonContent.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    public static InvalidCartBodyEditViewHolder newInstance(View parent, Context context, OnBodyViewClickListener onBodyViewClickListener, SlidingButtonView.IonSlidingButtonListener listener) {
        return new InvalidCartBodyEditViewHolder(parent, context, onBodyViewClickListener, listener);
    }

    public void bind(CartEntity entity) {
        Cart.GoodsNode goodsNode = entity.getGoodsNode();
        ShoppingCarResult.Goods goods = goodsNode.getGoods();

        // Glide is tied to the application context, so loads are not cancelled with the hosting
        // screen's lifecycle.
        Glide.with(AppController.getInstance()).load(goods.getImage()).into(imageViewGoods);
        goodsName.setText(goods.getTitle());
        textSpecInfo.setText(goods.getSpecInfo());
        goodsPrice.setText(AppController.getInstance().getString(R.string.label_rmb, goods.getPrice()));
    }


    @Override
    public void onClick(View v) {
        // NO_POSITION occurs when the item was removed or the adapter changed and is not yet laid
        // out; such clicks are dropped instead of reporting a stale index.
        final int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (v == buttonContent) {

        } else if (v == delete) {
            onBodyViewClickListener.onGoodsDelete(position);
        }
    }
}
