/*
 * Shows one string in a text row and forwards taps on the whole item view, not a child, to the
 * OnItemClick as the adapter position.
 */
package com.mitano.shiboat.ui.adapter.home.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class SearchTextViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  private OnItemClick onItemClick;

  private TextView textView;

  private SearchTextViewHolder(View itemView, OnItemClick onItemClick) {
    super(itemView);
    this.onItemClick = onItemClick;
    textView = (TextView) itemView.findViewById(R.id.textView);
    itemView.setOnClickListener(this);
  }

  /**
   * The given view is the row itself and must contain the textView id.
   */
  public static SearchTextViewHolder newInstance(View parent, OnItemClick onItemClick) {
    return new SearchTextViewHolder(parent, onItemClick);
  }

  /**
   * A null item leaves the row blank, because TextView.setText treats null as empty text.
   */
  public void bind(String item) {
    textView.setText(item);
  }

  /**
   * A row tapped while the adapter is updating is ignored.
   */
  @Override public void onClick(View v) {
    if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
      onItemClick.onClick(getAdapterPosition());
    }
  }
}
