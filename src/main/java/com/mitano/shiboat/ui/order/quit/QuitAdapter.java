/*
 * RecyclerView adapter that shows orders as a flat list of rows. Each MyOrderEntity declares
 * through getType whether it is an order header (0), a goods row (1) or a footer (2) inflated from
 * item_quit_bottom. The footer holder also receives the entity's sum price.
 */
package com.mitano.shiboat.ui.order.quit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.MyOrderEntity;
import com.mitano.shiboat.listener.OrderClickListener;
import com.mitano.shiboat.ui.adapter.profile.vh.OrderBottomViewHolder;
import com.mitano.shiboat.ui.adapter.profile.vh.OrderGoodsViewHolder;
import com.mitano.shiboat.ui.adapter.profile.vh.OrderTopViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MyOrderEntity> orderEntities;
    private OrderClickListener listener;

    public QuitAdapter(Context context) {
        this.context = context;
        this.orderEntities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return orderEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own type picks which holder is created, and onBindViewHolder then
        // dispatches on the holder's class.
        return orderEntities.get(position).getType();
    }

    /**
     * Returns the adapter's live list; changes made through it do not appear until the adapter is
     * notified.
     */
    public List<MyOrderEntity> getOrderEntities() {
        return orderEntities;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderTopViewHolder) {
            ((OrderTopViewHolder) holder).bind(orderEntities.get(position));
        } else if (holder instanceof OrderGoodsViewHolder) {
            ((OrderGoodsViewHolder) holder).bind(orderEntities.get(position));
        } else if (holder instanceof OrderBottomViewHolder) {
            ((OrderBottomViewHolder) holder).bind(orderEntities.get(position), orderEntities.get(position).getSumPrice());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed over when a holder is created, so setListener must come before
        // the list is first shown; holders created earlier keep the old listener. Header holders
        // get no listener.
        return viewType == 0 ? OrderTopViewHolder.newInstance(LayoutInflater.from(context)
                .inflate(R.layout.item_order_top, parent, false))
                : viewType == 1 ? OrderGoodsViewHolder.newInstance(LayoutInflater.from(context)
                .inflate(R.layout.item_order_goods, parent, false),listener)
                : viewType == 2 ? OrderBottomViewHolder.newInstance(LayoutInflater.from(context)
                .inflate(R.layout.item_quit_bottom, parent, false),listener)
                : null;
    }

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents with a copy of the given list and redraws every row.
     */
    public void setOrderEntities(List<MyOrderEntity> orderEntities) {
        this.orderEntities.clear();
        this.orderEntities.addAll(orderEntities);
        notifyDataSetChanged();
    }

}
