/*
 * Fills a list-style goods row from either a Goods or a Merchandise item. It loads product and
 * nation images through Glide and sets the nation, warehouse, name and discount text. It also sets
 * two prices, formatted with the label_rmb string resource. The domestic price view gets a
 * strike-through paint flag once, at construction, so every later bind shows it crossed out
 * without setting it again. Taps on the click_view child are forwarded as the adapter position,
 * but only when a listener exists and the position is valid.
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
import com.mitano.shiboat.listener.OnItemClick;

public class HomeGoodsListViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  private OnItemClick onItemClick;
  private ImageView imageGoods;
  private ImageView imageNation;
  private TextView textNation;
  private TextView textWarehouse;
  private TextView textName;
  private TextView textPrice;
  private TextView textDiscount;
  private TextView textDomesticPrice;

  private HomeGoodsListViewHolder(View itemView, OnItemClick onItemClick) {
    super(itemView);
    this.onItemClick = onItemClick;
    imageGoods = (ImageView) itemView.findViewById(R.id.imageViewGoods);
    imageNation = (ImageView) itemView.findViewById(R.id.imageViewNation);
    textNation = (TextView) itemView.findViewById(R.id.textViewNation);
    textWarehouse = (TextView) itemView.findViewById(R.id.textViewWarehouse);
    textName = (TextView) itemView.findViewById(R.id.textViewGoods);
    textPrice = (TextView) itemView.findViewById(R.id.textViewPrice);
    textDiscount = (TextView) itemView.findViewById(R.id.textViewDiscount);
    textDomesticPrice = (TextView) itemView.findViewById(R.id.textViewDomesticPrice);
    // This is set here rather than in bind because the paint belongs to the view, which is reused
    // for many rows, and binds only change its text.
    textDomesticPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    itemView.findViewById(R.id.click_view).setOnClickListener(this);
  }

  /**
   * The view passed in becomes the item view and must hold every id looked up in the constructor.
   */
  public static HomeGoodsListViewHolder newInstance(View parent, OnItemClick onItemClick) {
    return new HomeGoodsListViewHolder(parent, onItemClick);
  }

  public void bind(Goods goods) {
    Glide.with(AppController.getInstance()).load(goods.getImageRes()).into(imageGoods);
    Glide.with(AppController.getInstance()).load(goods.getNationImageRes()).into(imageNation);
    textNation.setText(goods.getNation());
    textWarehouse.setText(goods.getWarehouse());
    textName.setText(goods.getName());
    textPrice.setText(
        AppController.getInstance().getString(R.string.label_rmb, goods.getPrice()));
    textDiscount.setText(goods.getDiscount());
    textDomesticPrice.setText(
        AppController.getInstance().getString(R.string.label_rmb, goods.getOldPrice()));
  }

  /**
   * Merchandise carries prices as strings, so each is parsed to a float before formatting.
   * Float.parseFloat throws NumberFormatException for text that is not a number and
   * NullPointerException for null, so both prices must be present and numeric.
   */
  public void bind(Merchandise merchandise) {
    // The placeholder image fills the nation view until the load completes.
    Glide.with(AppController.getInstance())
        .load(merchandise.getCountry_id())
        .placeholder(R.mipmap.image_test_national)
        .into(imageNation);
    Glide.with(AppController.getInstance()).load(merchandise.getImage_default_id()).into(imageGoods);
    textNation.setText(merchandise.getCountry_id());
    textWarehouse.setText(merchandise.getWarehouse());
    textName.setText(merchandise.getTitle());
    textPrice.setText(AppController.getInstance()
        .getString(
            R.string.label_rmb,
            Float.parseFloat(merchandise.getPrice())));
    textDiscount.setText(merchandise.getDiscount());
    textDomesticPrice.setText(
        AppController.getInstance()
            .getString(R.string.label_rmb,
                Float.parseFloat(merchandise.getMkt_price())));
  }

  @Override public void onClick(View v) {
    if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
      this.onItemClick.onClick(getAdapterPosition());
    }
  }
}
