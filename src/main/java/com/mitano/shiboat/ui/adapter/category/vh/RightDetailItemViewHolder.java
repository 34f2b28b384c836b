/*
 * Holds one category cell of the right-hand grid. bind shows the category's name and loads its
 * image resource with Glide. Taps report the holder's adapter position to the OnItemClick given at
 * creation.
 */
package com.mitano.shiboat.ui.adapter.category.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.Category;
import com.mitano.shiboat.listener.OnItemClick;

public class RightDetailItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView imageView;
    private TextView textView;

    private OnItemClick onItemClick;

    private RightDetailItemViewHolder(View v, OnItemClick onItemClick) {
        super(v);
        this.onItemClick = onItemClick;
        imageView = (ImageView)v.findViewById(R.id.imageView);
        textView = (TextView)v.findViewById(R.id.textViewName);
        // The listener sits on click_view rather than the root, so only that view's area triggers
        // the click.
        v.findViewById(R.id.click_view).setOnClickListener(this);
    }

    public static RightDetailItemViewHolder newInstance(View v, OnItemClick onItemClick) {
        return new RightDetailItemViewHolder(v, onItemClick);
    }

    public void bind(Category category) {
        textView.setText(category.getCat_name());
        // Boxing the id as an Integer makes Glide treat it as a drawable resource id.
        Glide.with(AppController.getInstance()).load(Integer.valueOf(category.getImageRes())).into(imageView);
    }

    @Override
    public void onClick(View v) {
        System.out.println(v);
        // Taps while the holder has no adapter position, such as during a list update, are
        // ignored.
        if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemClick.onClick(getAdapterPosition());
        }
    }
}
