/*
 * Shows one goods line of an order (image, name, return state, spec text, unit price and quantity)
 * from a MyOrderEntity. Taps anywhere on the row's root layout are reported to
 * OrderClickListener.getInfo with the row's layout position.
 */
package com.mitano.shiboat.ui.adapter.profile.vh;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.MyOrderEntity;
import com.mitano.shiboat.listener.OrderClickListener;

public class OrderGoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private LinearLayout root;
    private ImageView imageView;
    private TextView name;
    private TextView price;
    private TextView count;
    private TextView stete;
    OrderClickListener listener;
    private TextView specInfo;

    public OrderGoodsViewHolder(View itemView, OrderClickListener listener) {
        super(itemView);

        this.listener = listener;

        imageView = (ImageView) itemView.findViewById(R.id.imageViewGoods);
        name = (TextView) itemView.findViewById(R.id.textViewTitle);
        price = (TextView) itemView.findViewById(R.id.textViewPrice);
        count = (TextView) itemView.findViewById(R.id.textViewCount);
        stete = (TextView) itemView.findViewById(R.id.quit_state);
        specInfo = (TextView) itemView.findViewById(R.id.order_spec_info);
        root = (LinearLayout) itemView.findViewById(R.id.order_goods_root);
        root.setOnClickListener(this);
    }

    public static OrderGoodsViewHolder newInstance(View itemView, OrderClickListener listener) {
        OrderGoodsViewHolder addressViewHolder = new OrderGoodsViewHolder(itemView, listener);
        return addressViewHolder;
    }

    /**
     * Glide is given the application context, so the load follows the app's lifecycle rather than
     * an activity's; centerCrop fills the image view.
     */
    public void bind(MyOrderEntity goodsEntity) {
        // image loading library (names as shipped in the bundled build)
        Glide.with(AppController.getInstance()).load(goodsEntity.getResId()).centerCrop().into(imageView);
        name.setText(goodsEntity.getName());
        // An empty or null state clears the text instead of leaving it untouched, so a recycled
        // row does not show another item's state.
        if (TextUtils.isEmpty(goodsEntity.getState())) {
            stete.setText("");
        } else {
            stete.setText(goodsEntity.getState());
        }

        // Empty or null spec info shows the fixed placeholder 暂无规格信息, meaning that no spec
        // information is available.
        if (TextUtils.isEmpty(goodsEntity.getSpecInfo())) {
            specInfo.setText("暂无规格信息");
        } else {
            specInfo.setText(goodsEntity.getSpecInfo());
        }

        // The price and count go through string resources with format arguments, so their wording
        // and layout are defined in the resources, not here.
        price.setText(AppController.getInstance().getString(R.string.label_rmb, goodsEntity.getPrice()));
        count.setText(AppController.getInstance().getString(R.string.label_num, goodsEntity.getCount()));
    }

    @Override
    public void onClick(View v) {
        // Only the root layout has this holder as its listener, so this check always matches; the
        // position is read at tap time.
        if (v == root){
            listener.getInfo(getLayoutPosition());
        }
    }
}
