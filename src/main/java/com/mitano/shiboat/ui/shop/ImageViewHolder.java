/*
 * Recycler view row holding one ImageView found by R.id.image. One factory only wraps the view,
 * while the other also forwards taps with the current adapter position. setImage fills the image
 * from a URL through Glide or from a drawable resource.
 */
package com.mitano.shiboat.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

/**
 * Row of one image, loaded from a URL or set from a drawable.
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;

    private ImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.image);
    }

    public static ImageViewHolder newInstance(View itemView) {
        return new ImageViewHolder(itemView);
    }

    /**
     * A tap on the image reports the holder's adapter position to the click listener.
     */
    public static ImageViewHolder newInstance(View itemView, final OnItemClick onItemClick) {
        final ImageViewHolder holder = new ImageViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects later moves; it can be
                // RecyclerView.NO_POSITION while the holder is not laid out.
                onItemClick.onClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    public void setImage(String imageUrl) {
        // Loads through the application context, so the request is not tied to an Activity's
        // lifecycle.
        Glide.with(AppController.getInstance()).load(imageUrl).into(imageView);
    }

    public void setImage(Integer resId) {
        imageView.setImageResource(resId);
    }
}
