/*
 * Shows an order list as a flat run of rows of three kinds (header, goods and footer), chosen for
 * each row by its MyOrderEntity's getType value. onCreateViewHolder inflates the matching layout
 * and hands the click listener to the goods and footer holders. onBindViewHolder then dispatches
 * on the holder's class to bind the entity, and the footer also receives the entity's sum price.
 */
package com.mitano.shiboat.ui.adapter.profile;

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

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MyOrderEntity> orderEntities;

    private OrderClickListener listener;

    public OrderAdapter(Context context) {
        this.context = context;
        orderEntities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return orderEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the entity, so each entity must carry 0, 1 or 2 for
        // onCreateViewHolder to build a holder.
        return orderEntities.get(position).getType();
    }

    public List<MyOrderEntity> getOrderEntities() {
        return orderEntities;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderTopViewHolder) {
            ((OrderTopViewHolder) holder).bind(orderEntities.get(position));
        } else if (holder instanceof OrderGoodsViewHolder) {

            ((OrderGoodsViewHolder) holder).bind(orderEntities.get(position));
        } else if (holder instanceof OrderBottomViewHolder) {
            final int pein = position;
            ((OrderBottomViewHolder) holder).bind(orderEntities.get(pein), orderEntities.get(pein).getSumPrice());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed by value when a holder is created, so setListener must run before
        // the rows are first created. Holders made earlier keep the listener they were given.
        return viewType == 0 ? OrderTopViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_order_top, parent, false)) :
                viewType == 1 ? OrderGoodsViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false), listener) :
                        viewType == 2 ? OrderBottomViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_order_bottom, parent, false), listener) : null;
    }

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the items into the adapter's own list, which getOrderEntities returns, then redraws
     * every row.
     */
    public void setOrderEntities(List<MyOrderEntity> orderEntities) {
        this.orderEntities.clear();
        this.orderEntities.addAll(orderEntities);
        notifyDataSetChanged();
    }
}
