/*
 * Binds one line of text to a RecyclerView row and reports taps on the whole row by adapter
 * position to an optional OnItemClick. Instances come only from newInstance, since the constructor
 * is private.
 */
package com.mitano.shiboat.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class SearchTextViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener{

    private TextView textView;
    private OnItemClick onItemClick;

    private SearchTextViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        textView = (TextView) itemView.findViewById(R.id.textView);
        itemView.setOnClickListener(this);
    }

    public static SearchTextViewHolder newInstance(View itemView, OnItemClick onItemClick){
        return new SearchTextViewHolder(itemView, onItemClick);
    }

    public void bind(String text){
        textView.setText(text);
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps are ignored; otherwise the position is read at click time, so it
        // follows any reordering but can be RecyclerView.NO_POSITION while a layout is pending.
        if(onItemClick != null){
            onItemClick.onClick(getAdapterPosition());
        }
    }
}
