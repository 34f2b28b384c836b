/*
 * Holds the banner row at the top of the right-hand detail list. setImageView either hides the
 * whole row or shows it with an image loaded by Glide. Taps on the image report the holder's
 * adapter position to the OnItemClick.
 */
package com.mitano.shiboat.ui.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class RightDetailTopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView imageView;

    private OnItemClick onItemClick;

    private View content;

    private RightDetailTopViewHolder(View content, OnItemClick onItemClick) {
        super(content);
        this.content = content;
        this.onItemClick = onItemClick;
        imageView = (ImageView)content.findViewById(R.id.imageView);
        imageView.setOnClickListener(this);
    }

    public static RightDetailTopViewHolder newInstance(View view, OnItemClick onItemClick) {
        return new RightDetailTopViewHolder(view, onItemClick);
    }

    @Override
    public void onClick(View view) {
        if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemClick.onClick(getAdapterPosition());
        }
    }

    public void setImageView(String url) {
        // A null or empty url collapses the row with GONE so it takes no space. Any other value
        // makes the row visible again, which matters when a recycled holder was hidden before.
        if (url == null || url.length() == 0) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            Glide.with(AppController.getInstance()).load(url).into(imageView);
        }
    }
}
