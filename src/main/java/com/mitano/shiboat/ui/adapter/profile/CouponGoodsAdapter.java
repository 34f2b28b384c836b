/*
 * Shows the goods attached to a coupon as product cells; tapping a cell opens that product.
 * onBindViewHolder loads two images from getImgDefId and getImgId, sets the name, price and title
 * text, and hides the domestic-price and discount views. Each click opens GoodsActivity with the
 * item id as a string. getItem is a bounds-checked lookup that CouponGoodsDecoration uses to find
 * the item behind a child view.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CouponGoods;
import com.mitano.shiboat.ui.goods.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CouponGoods> entities;

    public CouponGoodsAdapter(Context context) {
        this.context = context;
        this.entities = new ArrayList<>();
    }

    public List<CouponGoods> getCoupons() {
        return entities;
    }

    /**
     * Returns null for any position outside 0..size-1, including RecyclerView.NO_POSITION (-1), so
     * callers can test for null.
     */
    public CouponGoods getItem(int position) {
        if (position < entities.size() && position >= 0) return entities.get(position);
        return null;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        final CouponGoods good=entities.get(position);
        Glide.with(AppController.getInstance())
                .load(good.getImgDefId())
                .into(goodsViewHolder.imageGoods);
        Glide.with(AppController.getInstance())
                .load(good.getImgId())
                .into(goodsViewHolder.imageNation);
        goodsViewHolder.textNation.setText(good.getName());
        // Concatenating with "" forces the String overload of setText; an int price passed on its
        // own would be read as a resource id.
        goodsViewHolder.textPrice.setText(good.getPrice()+"");
        goodsViewHolder.textDomesticPrice.setVisibility(View.GONE);
        goodsViewHolder.textDiscount.setVisibility(View.GONE);
        goodsViewHolder.textName.setText(good.getTitle());
        // The click uses the good captured at bind instead of a position lookup, so it opens the
        // product this cell last showed.
        goodsViewHolder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsActivity.newInstance(context, String.valueOf(good.getItemId()));
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false);
        return new GoodsViewHolder(view);
    }

    public void setEntities(List<CouponGoods> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }
    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        private View clickView;
        private ImageView imageGoods;
        private ImageView imageNation;
        private TextView textNation;
        private TextView textWarehouse;
        private TextView textName;
        private TextView textPrice;
        private TextView textDiscount;
        private TextView textActivityTag;
        private TextView textDomesticPrice;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            imageGoods = (ImageView) itemView.findViewById(R.id.imageViewGoods);
            imageNation = (ImageView) itemView.findViewById(R.id.imageViewNation);
            textNation = (TextView) itemView.findViewById(R.id.textViewNation);
            textWarehouse = (TextView) itemView.findViewById(R.id.textViewWarehouse);
            textName = (TextView) itemView.findViewById(R.id.textViewGoods);
            textPrice = (TextView) itemView.findViewById(R.id.textViewPrice);
            textDiscount = (TextView) itemView.findViewById(R.id.textViewDiscount);
            textActivityTag = (TextView) itemView.findViewById(R.id.text_view_tag);
            textDomesticPrice = (TextView) itemView.findViewById(R.id.textViewDomesticPrice);
            // The strike-through flag lives on this view's paint, so setting it once per holder
            // keeps it across rebinds.
            textDomesticPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            clickView = itemView.findViewById(R.id.click_view);

        }
    }
}
