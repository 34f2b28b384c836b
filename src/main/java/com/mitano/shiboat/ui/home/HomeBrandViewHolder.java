/*
 * Cell holder shared by brand and country items. It shows a logo loaded through Glide and a name,
 * and it passes taps on as adapter positions to the OnItemClick it was given.
 */
package com.mitano.shiboat.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.Brand;
import com.mitano.shiboat.entity.item.National;
import com.mitano.shiboat.listener.OnItemClick;

public class HomeBrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClick onItemClick;
    private RelativeLayout cellView;
    private ImageView imageView;
    private TextView textView;

    private HomeBrandViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        this.cellView = itemView.findViewById(R.id.item_cell);
        this.imageView = itemView.findViewById(R.id.image_logo);
        this.textView = itemView.findViewById(R.id.text_title);

        // Only the click_view child reacts to taps, not the whole item view.
        itemView.findViewById(R.id.click_view).setOnClickListener(this);
    }

    public static HomeBrandViewHolder newInstance(View parent, OnItemClick onItemClick) {
        return new HomeBrandViewHolder(parent, onItemClick);
    }

    /**
     * Both bind overloads load through the application-level Glide context and overwrite both the
     * image and the text of the previous item.
     */
    public void bind(Brand brand) {
        Glide.with(AppController.getInstance()).load(brand.getBrand_logo()).into(this.imageView);
        this.textView.setText(brand.getBrand_name());
    }

    public void bind(National national) {
        Glide.with(AppController.getInstance()).load(national.getId_image()).into(this.imageView);
        this.textView.setText(national.getName());
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition can be NO_POSITION while a layout is pending, and such a click is
        // ignored.
        int position = getAdapterPosition();
        // A null listener makes taps do nothing. The position is passed on instead of the bound
        // object, so the listener must look the item up in its own list.
        if (onItemClick != null && position != RecyclerView.NO_POSITION)
            this.onItemClick.onClick(position);
    }
}
