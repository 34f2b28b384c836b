/*
 * Holds one left-hand category row: a text label, a selection indicator and a background container
 * looked up from the inflated view. Taps on the label are forwarded as adapter positions to the
 * OnItemClick given at creation. setSelect switches the row between its selected and unselected
 * look.
 */
package com.mitano.shiboat.ui.adapter.category.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class LeftCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView textView;

    private View indicator;

    private LinearLayout bg;

    private OnItemClick onItemClick;

    private LeftCategoryViewHolder(View v, OnItemClick onItemClick) {
        super(v);
        this.onItemClick = onItemClick;
        textView = (TextView)v.findViewById(R.id.textViewCategory);
        indicator = v.findViewById(R.id.select_indicator);
        bg = (LinearLayout)v.findViewById(R.id.view_category_background);

        // Only the label listens for taps, so touches elsewhere in the row are not reported.
        textView.setOnClickListener(this);
    }

    public static LeftCategoryViewHolder newInstance(View v, OnItemClick onItemClick) {
        return new LeftCategoryViewHolder(v, onItemClick);
    }

    @Override
    public void onClick(View v) {
        if (v == textView) {
            if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Reports the adapter position at the time of the tap; taps while the list is
                // updating are ignored.
                onItemClick.onClick(getAdapterPosition());
            }
        }
    }

    public void setSelect(boolean b) {
        if (b) {
            indicator.setVisibility(View.VISIBLE);
            bg.setBackgroundResource(android.R.color.white);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the text does not shift
            // when the selection changes.
            indicator.setVisibility(View.INVISIBLE);
            bg.setBackgroundResource(R.color.category_cell_bg);
        }
    }

    public void setText(String s) {
        textView.setText(s);
    }
}
