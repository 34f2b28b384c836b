/*
 * Builds the order confirmation list, where each OrderEntity's type picks one of four rows:
 * address head (3), shop header (0), goods line (1) or order totals (2). setEntities replaces the
 * data and forces a full rebind. onCreateViewHolder inflates the row for a type, and
 * onBindViewHolder picks the bind call from the holder's class. Shop and goods rows report through
 * an internal wrapper that forwards taps to the listener given by setOnClick and ignores check
 * changes. The head row gets that listener directly when it is created, so setOnClick must be
 * called before rows are created and before any tap.
 */
package com.mitano.shiboat.ui.adapter.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.OrderEntity;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.adapter.cart.vh.CartBodyViewHolder;
import com.mitano.shiboat.ui.adapter.cart.vh.CartBottom2ViewHolder;
import com.mitano.shiboat.ui.adapter.cart.vh.CartTopViewHolder;
import com.mitano.shiboat.ui.adapter.cart.vh.ConfirmOrderHeadViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<OrderEntity> entities;
    private OnItemClick onClick;
    /**
     * Shop and goods rows receive this wrapper and not the caller's listener, so check events from
     * their checkboxes stop here.
     */
    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onCheck(int position, boolean checked) {

        }

        @Override
        public void onClick(int position) {
            // Reads the field when the tap happens, so a listener set after rows exist still
            // receives taps from shop and goods rows.
            onClick.onClick(position);
        }
    };

    public ConfirmOrderAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own type is the view type, so every entity must carry 0, 1, 2 or 3 to match
        // a branch in onCreateViewHolder.
        return entities.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class matches the type it was created for, so testing the class picks the
        // right bind; the head row binds only the entity's address, which may be null.
        if (holder instanceof ConfirmOrderHeadViewHolder) {
            ConfirmOrderHeadViewHolder viewHolder = (ConfirmOrderHeadViewHolder) holder;
            viewHolder.bind(entities.get(position).getAddress());
        } else if (holder instanceof CartTopViewHolder) {
            CartTopViewHolder viewHolder = (CartTopViewHolder) holder;
            viewHolder.bind(entities.get(position));
        } else if (holder instanceof CartBodyViewHolder) {
            CartBodyViewHolder viewHolder = (CartBodyViewHolder) holder;
            viewHolder.bind(entities.get(position));
        } else if (holder instanceof CartBottom2ViewHolder) {
            CartBottom2ViewHolder viewHolder = (CartBottom2ViewHolder) holder;
            viewHolder.bind(entities.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps types to layouts: 3 is the head row, 0 is the shop header, 1 is a goods line and 2
        // is the totals row; any other type returns null.
        return viewType == 3 ? ConfirmOrderHeadViewHolder.newInstance(LayoutInflater.from(context)
                .inflate(R.layout.view_confirm_order_head, parent, false), onClick)
                : viewType == 0
                ? CartTopViewHolder.newInstance(LayoutInflater.from(context)
                .inflate(R.layout.item_cart_top, parent, false), onItemClick)
                : viewType == 1
                ? CartBodyViewHolder.newInstance(LayoutInflater.from(context)
                .inflate(R.layout.item_cart_body, parent, false), onItemClick)
                : viewType == 2 ? CartBottom2ViewHolder.newInstance(
                LayoutInflater.from(context)
                        .inflate(R.layout.item_cart_bottom2, parent, false)) : null;
    }

    /**
     * Clears and then copies into the adapter's own list, so later changes to the caller's list do
     * not change the rows until setEntities is called again.
     */
    public void setEntities(List<OrderEntity> list) {
        entities.clear();
        entities.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnClick(OnItemClick onClick) {
        this.onClick = onClick;
    }
}
