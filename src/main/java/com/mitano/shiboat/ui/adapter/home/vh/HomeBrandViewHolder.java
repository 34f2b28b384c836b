/*
 * Shows one logo-and-name cell, filled from either a Brand or a National item by the matching bind
 * overload. The image loads through Glide into the logo view, and the name goes into the title
 * text. Taps are taken only on the click_view child, not the whole row. They are forwarded as the
 * holder's adapter position to the OnItemClick given at creation.
 */
package com.mitano.shiboat.ui.adapter.home.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.Brand;
import com.mitano.shiboat.entity.item.National;
import com.mitano.shiboat.listener.OnItemClick;

public class HomeBrandViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  private OnItemClick onItemClick;

  private ImageView imageView;

  private TextView textView;

  private HomeBrandViewHolder(View itemView, OnItemClick onItemClick) {
    super(itemView);
    this.onItemClick = onItemClick;
    imageView = (ImageView) itemView.findViewById(R.id.image_logo);
    textView = (TextView) itemView.findViewById(R.id.text_title);
    itemView.findViewById(R.id.click_view).setOnClickListener(this);
  }

  /**
   * The given view becomes the item view itself. It must contain image_logo, text_title and
   * click_view, or the lookups and the listener call in the constructor fail.
   */
  public static HomeBrandViewHolder newInstance(View parent, OnItemClick onItemClick) {
    return new HomeBrandViewHolder(parent, onItemClick);
  }

  public void bind(Brand item) {
    Glide.with(AppController.getInstance()).load(item.getBrand_logo()).into(imageView);
    textView.setText(item.getBrand_name());
  }

  public void bind(National item) {
    Glide.with(AppController.getInstance()).load(item.getId_image()).into(imageView);
    textView.setText(item.getName());
  }

  /**
   * The listener may be null, in which case taps are ignored. getAdapterPosition() can be
   * NO_POSITION while the layout is pending, and such taps are ignored.
   */
  @Override public void onClick(View v) {
    if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
      this.onItemClick.onClick(getAdapterPosition());
    }
  }
}
