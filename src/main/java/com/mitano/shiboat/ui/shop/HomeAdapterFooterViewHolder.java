/*
 * Footer row holding a show-all button: a tap forwards the holder's current adapter position to
 * the OnItemClick given at construction.
 */
package com.mitano.shiboat.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class HomeAdapterFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClick onItemClick;
    private TextView buttonShowAll;

    public HomeAdapterFooterViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        buttonShowAll = (TextView) itemView.findViewById(R.id.button_show_all);
        buttonShowAll.setOnClickListener(this);
    }

    public static HomeAdapterFooterViewHolder newInstance(View itemView, OnItemClick onItemClick) {
        return new HomeAdapterFooterViewHolder(itemView, onItemClick);
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so it reflects the adapter's current layout. It can be
        // RecyclerView.NO_POSITION (-1) while an update is pending, and that value is still passed
        // on.
        int position = getAdapterPosition();
        // A null listener makes the tap do nothing.
        if (v == buttonShowAll && onItemClick != null) {
            onItemClick.onClick(position);
        }
    }
}
