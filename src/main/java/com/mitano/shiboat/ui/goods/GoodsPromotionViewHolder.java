/*
 * Holds the two text views of one promotion row, looked up once when the holder is built. bind
 * fills them from an ItemDetails.Promotion: the tag goes into the tag view and the promotion's
 * name into the description view.
 */
package com.mitano.shiboat.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ItemDetails;

public class GoodsPromotionViewHolder extends RecyclerView.ViewHolder {

  private TextView textPromotionTag;
  private TextView textPromotionDesc;

  public GoodsPromotionViewHolder(View itemView) {
    super(itemView);

    textPromotionTag = (TextView) itemView.findViewById(R.id.text_promotion_tag);
    textPromotionDesc = (TextView) itemView.findViewById(R.id.text_promotion_desc);
  }

  public static GoodsPromotionViewHolder newInstance(View view) {
    return new GoodsPromotionViewHolder(view);
  }

  public void bind(ItemDetails.Promotion promotion) {
    textPromotionTag.setText(promotion.getTag());
    textPromotionDesc.setText(promotion.getName());
  }
}
