/*
 * Renders a section header with a title, an optional "more" button, an optional list/grid icon and
 * an optional countdown. One newInstance overload builds a holder without click handling. The
 * other shares one listener between the more button and the icon, which report the same adapter
 * position, so the callback cannot tell which was tapped. The setTitle overloads reset the title,
 * more button and countdown on each bind, stopping the countdown whenever they hide it.
 */
package com.mitano.shiboat.ui.adapter.home.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ShopInfoResult;
import com.mitano.shiboat.entity.item.HomeTitle;
import com.mitano.shiboat.listener.OnItemClick;

public class HomeTitleViewHolder extends RecyclerView.ViewHolder {

  private TextView title;
  private LinearLayout buttonMore;
  private CountdownView countdownView;
  private ImageView buttonViewType;

  private HomeTitleViewHolder(View itemView) {
    super(itemView);
    title = (TextView) itemView.findViewById(R.id.text_title);
    buttonMore = (LinearLayout) itemView.findViewById(R.id.button_more);
    countdownView = (CountdownView) itemView.findViewById(R.id.countdownView);
    buttonViewType = (ImageView) itemView.findViewById(R.id.button_view_type);
  }

  /**
   * Without a listener, the more button and the icon get no click handler, so taps on them do
   * nothing here.
   */
  public static HomeTitleViewHolder newInstance(View parent) {
    return new HomeTitleViewHolder(parent);
  }

  /**
   * A tap on the "more" button or on the list/grid icon reports the holder's adapter position to
   * the click listener.
   */
  public static HomeTitleViewHolder newInstance(View parent, final OnItemClick onItemClick) {
    final HomeTitleViewHolder holder = new HomeTitleViewHolder(parent);
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onItemClick != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
          onItemClick.onClick(holder.getAdapterPosition());
        }
      }
    };
    holder.buttonMore.setOnClickListener(listener);
    holder.buttonViewType.setOnClickListener(listener);
    return holder;
  }

  /**
   * A shop menu title always offers "more" (its category's goods) and has no countdown.
   */
  public void setTitle(ShopInfoResult.Menu menu) {
    title.setText(menu.getMunu());
    buttonMore.setVisibility(View.VISIBLE);
    countdownView.setVisibility(View.GONE);
    countdownView.stop();
  }

  public void setTitle(HomeTitle homeTitle) {
    title.setText(homeTitle.getTitle());
    if (homeTitle.isShowMore()) {
      buttonMore.setVisibility(View.VISIBLE);
    } else {
      buttonMore.setVisibility(View.GONE);
    }
    // The view type, when set, is the icon of the list/grid toggle.
    buttonViewType.setVisibility(homeTitle.getViewType() != 0 ? View.VISIBLE : View.GONE);
    if (homeTitle.getViewType() != 0) {
      buttonViewType.setImageResource(homeTitle.getViewType());
    }
    // getCountDown only decides whether the countdown shows. Its starting length is the time left
    // until getEndTime, which is in epoch milliseconds to match System.currentTimeMillis. For an
    // end time 90,000 ms after now, the view starts at 90,000 ms, a minute and a half.
    if (homeTitle.getCountDown() <= 0) {
      countdownView.setVisibility(View.GONE);
      countdownView.stop();
    } else {
      countdownView.setVisibility(View.VISIBLE);
      countdownView.start(homeTitle.getEndTime() - System.currentTimeMillis());
    }
  }
}
