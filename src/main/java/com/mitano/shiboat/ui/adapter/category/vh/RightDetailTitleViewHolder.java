/*
 * Holds a section title row of the right-hand grid; setTextView writes the entry's name into the
 * single TextView of the inflated layout.
 */
package com.mitano.shiboat.ui.adapter.category.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.R;

public class RightDetailTitleViewHolder extends RecyclerView.ViewHolder {
    private TextView textView;

    private RightDetailTitleViewHolder(View v) {
        super(v);

        textView = (TextView)v.findViewById(R.id.textView);
    }

    public static RightDetailTitleViewHolder newInstance(View v) {
        return new RightDetailTitleViewHolder(v);
    }

    public void setTextView(String s) {
        textView.setText(s);
    }
}
