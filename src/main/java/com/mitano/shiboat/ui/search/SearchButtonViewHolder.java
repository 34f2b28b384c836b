/*
 * Holds the single action row at the end of the history list and forwards a tap on its button,
 * together with the row's adapter position, to the adapter's click handler.
 */
package com.mitano.shiboat.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class SearchButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    private OnItemClick onItemClick;
    private TextView button;

    public SearchButtonViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;

        button = (TextView) itemView.findViewById(R.id.button);
        button.setOnClickListener(this);
    }

    public static SearchButtonViewHolder newInstance(View view, OnItemClick onItemClick) {
        return new SearchButtonViewHolder(view, onItemClick);
    }

    @Override
    public void onClick(View v) {
        if (onItemClick != null) {
            // getAdapterPosition can return NO_POSITION during layout changes; the receiving
            // handler checks for that before using it.
            onItemClick.onClick(getAdapterPosition());
        }
    }
}
