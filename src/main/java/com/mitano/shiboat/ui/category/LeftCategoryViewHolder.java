/*
 * Holds one row of the left category list: a label, a selection indicator and a background. The
 * adapter fills it through setText and setSelect, and taps on the label are reported as adapter
 * positions through the OnItemClick passed to newInstance.
 */
package com.mitano.shiboat.ui.category;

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

    /**
     * Only the label gets the click listener, so taps elsewhere on the row do nothing here;
     * onItemClick may be null.
     */
    private LeftCategoryViewHolder(View view, OnItemClick onItemClick) {
        super(view);
        this.onItemClick = onItemClick;
        textView = (TextView)view.findViewById(R.id.textViewCategory);
        indicator = view.findViewById(R.id.select_indicator);
        bg = (LinearLayout)view.findViewById(R.id.view_category_background);
        textView.setOnClickListener(this);
    }

    public static LeftCategoryViewHolder newInstance(View view, OnItemClick onItemClick) {
        return new LeftCategoryViewHolder(view, onItemClick);
    }

    @Override
    public void onClick(View view) {
        if (view == textView) {
            if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Reports the adapter position at click time; clicks while the adapter is
                // mid-update are ignored.
                onItemClick.onClick(getAdapterPosition());
            }
        }
    }

    /**
     * Selected rows show the indicator on a white background. Other rows hide it with INVISIBLE,
     * which keeps its space so the label does not shift between states.
     */
    public void setSelect(boolean select) {
        if (select) {
            indicator.setVisibility(View.VISIBLE);
            bg.setBackgroundResource(android.R.color.white);
        } else {
            indicator.setVisibility(View.INVISIBLE);
            bg.setBackgroundResource(R.color.category_cell_bg);
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

}
