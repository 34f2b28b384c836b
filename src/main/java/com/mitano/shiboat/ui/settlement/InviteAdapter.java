/*
 * Shows Since entries as rows with name, address and phone, and shows a check mark where isCheck
 * is set. The adapter owns its list: setEntities copies the given items into it and redraws every
 * row. Each holder forwards taps on the row body and on its info icon to an InviteListener,
 * passing the row's current adapter position, so the listener decides what happens next.
 */
package com.mitano.shiboat.ui.settlement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Since;
import com.mitano.shiboat.listener.InviteListener;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Since> entities;
    private Context context;
    private InviteListener listener;

    public InviteAdapter(Context context) {
        this.context = context;
        // Starts empty, so getItemCount returns 0 until setEntities is called.
        this.entities = new ArrayList<>();
    }

    /**
     * Returns the internal list itself, so edits made through it show only after a notify call.
     */
    public List<Since> getEntities() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to SinceHolder holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SinceHolder) holder).bind(entities.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_invite, parent, false);
        return new SinceHolder(view);
    }

    public void setEntities(List<Since> entities){
        // Replaces the contents rather than the reference, so a list returned earlier by
        // getEntities stays the live list. A null argument makes addAll throw.
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    public class SinceHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView isCheck;
        private ImageView info;
        private LinearLayout layout;
        private TextView name;
        private TextView add;
        private TextView tel;

        public SinceHolder(View itemView) {
            super(itemView);
            isCheck = ((ImageView) itemView.findViewById(R.id.item_choose_invite_check));
            info = ((ImageView) itemView.findViewById(R.id.invite_info));
            layout = ((LinearLayout) itemView.findViewById(R.id.item_choose_invite_layout));
            name = ((TextView) itemView.findViewById(R.id.invite_name));
            add = ((TextView) itemView.findViewById(R.id.item_choose_invite_address));
            tel = ((TextView) itemView.findViewById(R.id.item_choose_invite_phone));
        }

        public void bind(Since since){
            name.setText(since.getName());
            add.setText(since.getAddr());
            tel.setText(since.getTel());
            // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked rows
            // line up.
            if (since.isCheck()){
                isCheck.setVisibility(View.VISIBLE);
            }else {
                isCheck.setVisibility(View.INVISIBLE);
            }
            // The holder is itself the listener and reads the position at click time, so a
            // recycled holder reports its new row.
            layout.setOnClickListener(this);
            info.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps during layout changes, when there is no adapter position, are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (v == info){
                // setListener must be called before any click, or this throws.
                listener.infoClick(getAdapterPosition());
            }else if (v == layout){
                listener.layoutClick(getAdapterPosition());
            }

        }
    }

    public interface OnCardSelectListener {
        void onItemClick(int position);
    }


    /**
     * Holders read this field on each click, so replacing it also affects rows already shown.
     */
    public void setListener(InviteListener listener) {
        this.listener = listener;
    }
}
