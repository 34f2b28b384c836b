/*
 * Holds one brand cell of a RecyclerView list: it caches the logo, title and cell views, fills the
 * logo and title from a brand in bind, and passes taps on the click_view area to an OnItemClick
 * callback as the current adapter position. Instances come only through newInstance, because the
 * constructor is private.
 */
package com.mitano.shiboat.ui.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.BrandListResult;
import com.mitano.shiboat.listener.OnItemClick;

public class BrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RelativeLayout cellView;

    private ImageView imageView;

    private TextView textView;

    private OnItemClick onItemClick;

    private BrandViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        cellView = (RelativeLayout) itemView.findViewById(R.id.item_cell);
        imageView = (ImageView) itemView.findViewById(R.id.image_logo);
        textView = (TextView) itemView.findViewById(R.id.text_title);
        // Only the click_view child receives taps, not the whole item view, and the holder itself
        // is the listener.
        itemView.findViewById(R.id.click_view).setOnClickListener(this);
    }

    public static BrandViewHolder newInstance(View itemView, OnItemClick onItemClick) {
        return new BrandViewHolder(itemView, onItemClick);
    }

    public void bind(BrandListResult.Brand brand) {
        // The logo is loaded asynchronously from the brand's logo value into imageView through
        // Glide, while the name is set directly.
        Glide.with(AppController.getInstance())
                .load(brand.getLogo())
                .into(imageView);
        textView.setText(brand.getName());
    }

    @Override
    public void onClick(View v) {
        // A tap that arrives while the item is being removed or is not yet laid out reports
        // NO_POSITION, and such taps are dropped rather than passed on as -1.
        if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemClick.onClick(getAdapterPosition());
        }
    }
}
