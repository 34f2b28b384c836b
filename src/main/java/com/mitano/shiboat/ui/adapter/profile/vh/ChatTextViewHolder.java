/*
 * Shows one chat message's text and display time in a list row and reports taps on the message
 * text to an OnItemClick callback, passing the row's adapter position.
 */
package com.mitano.shiboat.ui.adapter.profile.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.Msg;
import com.mitano.shiboat.listener.OnItemClick;

/**
 * 客服聊天列表 布局
 */
public class ChatTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClick onItemClick;

    private TextView content;
    private ImageView headView;
    private TextView time;


    private ChatTextViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;

        headView = (ImageView) itemView.findViewById(R.id.head_view);
        content = (TextView) itemView.findViewById(R.id.tv_text);
        time = (TextView) itemView.findViewById(R.id.chat_time);

        // Only the text view is clickable; the holder itself is the listener, and onClick turns
        // the tap into an adapter position.
        content.setOnClickListener(this);
    }

    public static ChatTextViewHolder newInstance(View itemView, OnItemClick onItemClick) {
        ChatTextViewHolder addressViewHolder = new ChatTextViewHolder(itemView, onItemClick);
        return addressViewHolder;
    }

    public void bind(Msg msg) {
        content.setText(msg.getContent());
        time.setText(msg.getDisplayDate());
    }

    @Override
    public void onClick(View v) {
        // The callback is skipped when there is none or when the row is no longer bound to an
        // adapter position, such as during removal, so it never receives NO_POSITION.
        if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION){
            onItemClick.onClick(getAdapterPosition());
        }
    }
}
