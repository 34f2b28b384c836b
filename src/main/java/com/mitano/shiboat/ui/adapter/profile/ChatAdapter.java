/*
 * Shows a chat transcript in which each Msg becomes a sent or received text row. getItemViewType
 * maps isSend to a MsgType raw value, onCreateViewHolder inflates the send or receive layout for
 * that value, and ChatTextViewHolder.bind fills both kinds. addMsd appends a message and notifies
 * only that one insertion, so earlier rows are not redrawn.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.Msg;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.adapter.profile.vh.ChatTextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Msg> msgList;

    /**
     * No-op callbacks are handed to every holder, so check and click events from chat rows are
     * ignored here.
     */
    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onCheck(int position, boolean isChecked) {

        }

        @Override
        public void onClick(int position) {

        }
    };

    public ChatAdapter(Context context) {
        this.context = context;
        msgList = new ArrayList<>();
    }


    public void addMsd(Msg msg) {
        msgList.add(msg);
        // After the add, the new item sits at size - 1; for example, adding to 4 messages notifies
        // an insertion at position 4.
        notifyItemInserted(msgList.size() - 1);

    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A sent message gives TextSend.raw (0), and a received one gives TextReceive.raw (1).
        return msgList.get(position).isSend() ? MsgType.TextSend.raw : MsgType.TextReceive.raw;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChatTextViewHolder) {
            ChatTextViewHolder holderMine = (ChatTextViewHolder) holder;
            holderMine.bind(msgList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MsgType.TextSend.raw) {
            return ChatTextViewHolder.newInstance(
                    LayoutInflater.from(context).inflate(R.layout.item_chat_text_send,
                            parent,
                            false), onItemClick);
        } else if (viewType == MsgType.TextReceive.raw) {
            return ChatTextViewHolder.newInstance(
                    LayoutInflater.from(context).inflate(R.layout.item_chat_text_recevie,
                            parent,
                            false), onItemClick);
        }

        return null;

    }

    /**
     * The raw ints are the view types that getItemViewType returns and onCreateViewHolder
     * compares.
     */
    enum MsgType {
        TextSend(0), TextReceive(1);

        public int raw;

        MsgType(int raw) {
            this.raw = raw;
        }
    }

}
