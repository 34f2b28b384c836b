/*
 * Wraps a single button row. Its taps go to the OnItemClick as the holder's adapter position, and
 * are skipped when no listener is set or the position is NO_POSITION. Only the button with id
 * button is clickable, not the rest of the row.
 */
package com.mitano.shiboat.ui.adapter.home.vh;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class SearchButtonViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  private OnItemClick onItemClick;

  private AppCompatButton button;

  public SearchButtonViewHolder(View itemView, OnItemClick onItemClick) {
    super(itemView);
    this.onItemClick = onItemClick;
    button = (AppCompatButton) itemView.findViewById(R.id.button);
    button.setOnClickListener(this);
  }

  public static SearchButtonViewHolder newInstance(View parent, OnItemClick onItemClick) {
    return new SearchButtonViewHolder(parent, onItemClick);
  }

  @Override public void onClick(View v) {
    if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
      onItemClick.onClick(getAdapterPosition());
    }
  }
}
