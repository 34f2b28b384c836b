/*
 * Shows one third-level category cell with a name and a logo image. bind fills both from a
 * SubCategoryResult.ThirdCategory, loading the logo with Glide. Taps on the click_view child are
 * reported to the OnItemClick as the holder's adapter position.
 */
package com.mitano.shiboat.ui.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.SubCategoryResult;
import com.mitano.shiboat.listener.OnItemClick;

public class RightDetailItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView imageView;
    private TextView textView;
    private OnItemClick onItemClick;

    private RightDetailItemViewHolder(View view, OnItemClick onItemClick) {
        super(view);
        this.onItemClick = onItemClick;
        imageView = (ImageView)view.findViewById(R.id.imageView);
        textView = (TextView)view.findViewById(R.id.textViewName);
        // Only click_view gets the listener, so the tap area is whatever that child covers in the
        // layout.
        View clickView = view.findViewById(R.id.click_view);
        clickView.setOnClickListener(this);
    }

    public static RightDetailItemViewHolder newInstance(View view, OnItemClick onItemClick) {
        return new RightDetailItemViewHolder(view, onItemClick);
    }

    public void bind(SubCategoryResult.ThirdCategory cate) {
        textView.setText(cate.getName());
        Glide.with(AppController.getInstance()).load(cate.getLogo()).into(imageView);
    }

    @Override
    public void onClick(View view) {
        System.out.println(view);
        // Clicks are dropped when no listener was given or the holder currently has no adapter
        // position.
        if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemClick.onClick(getAdapterPosition());
        }
    }
}
