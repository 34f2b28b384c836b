/*
 * Fills a compact goods cell with one image, a current price and a struck-out earlier price. The
 * data comes from a Goods, Merchandise or SaleEntity item through three bind overloads. Each
 * overload reads the same three slots from its own getters and formats both prices with the
 * label_rmb string resource. Taps on the click_view child reach the OnItemClick as the adapter
 * position when a listener is set and the position is valid.
 */
package com.mitano.shiboat.ui.adapter.home.vh;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.Goods;
import com.mitano.shiboat.entity.item.Merchandise;
import com.mitano.shiboat.entity.item.SaleEntity;
import com.mitano.shiboat.listener.OnItemClick;

public class HomeGoodsViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  private OnItemClick onItemClick;

  private ImageView imageView;
  private TextView price;
  private TextView oldPrice;

  private HomeGoodsViewHolder(View itemView, OnItemClick onItemClick) {
    super(itemView);
    this.onItemClick = onItemClick;
    imageView = (ImageView) itemView.findViewById(R.id.imageView);
    price = (TextView) itemView.findViewById(R.id.text_price);
    oldPrice = (TextView) itemView.findViewById(R.id.text_old_price);
    // The strike-through is applied once here. Binds only change the text, so the old price stays
    // crossed out whatever item is bound later.
    oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    itemView.findViewById(R.id.click_view).setOnClickListener(this);
  }

  public static HomeGoodsViewHolder newInstance(View parent, OnItemClick onItemClick) {
    return new HomeGoodsViewHolder(parent, onItemClick);
  }

  public void bind(Goods goods) {
    Glide.with(AppController.getInstance()).load(goods.getImageRes()).into(imageView);
    price.setText(
        AppController.getInstance().getString(R.string.label_rmb, goods.getPrice()));
    oldPrice.setText(
        AppController.getInstance().getString(R.string.label_rmb, goods.getOldPrice()));
  }

  /**
   * Here both prices are passed to the format as they come from the item, without parsing.
   */
  public void bind(Merchandise merchandise) {
    Glide.with(AppController.getInstance()).load(merchandise.getImage_default_id()).into(imageView);
    price.setText(
        AppController.getInstance().getString(R.string.label_rmb, merchandise.getPrice()));
    oldPrice.setText(
        AppController.getInstance().getString(R.string.label_rmb, merchandise.getMkt_price()));
  }

  /**
   * For a sale item, the activity price is shown as the current price and the regular price is the
   * struck-out one.
   */
  public void bind(SaleEntity saleEntity) {
    Glide.with(AppController.getInstance()).load(saleEntity.getItem_default_image()).into(imageView);
    price.setText(
        AppController.getInstance().getString(R.string.label_rmb, saleEntity.getActivity_price()));
    oldPrice.setText(
        AppController.getInstance().getString(R.string.label_rmb, saleEntity.getPrice()));
  }

  @Override public void onClick(View v) {
    if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
      this.onItemClick.onClick(getAdapterPosition());
    }
  }
}
