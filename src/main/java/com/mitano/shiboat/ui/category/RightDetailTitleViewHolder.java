/*
 * Holds a section title row in the right-hand detail list; setTextView puts the given string into
 * the row's only text view.
 */
package com.mitano.shiboat.ui.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.R;

public class RightDetailTitleViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;

    private RightDetailTitleViewHolder(View view) {
        super(view);
        textView = (TextView)view.findViewById(R.id.textView);
    }

    public static RightDetailTitleViewHolder newInstance(View view) {
        return new RightDetailTitleViewHolder(view);
    }

    public void setTextView(String text) {
        textView.setText(text);
    }
}
