/*
 * Shows comment entities in a RecyclerView, one row per entity. Each row's layout is inflated
 * here, and the entity is handed to the view holder to fill in. setEntities replaces the whole
 * list and redraws every row.
 */
package com.mitano.shiboat.ui.adapter.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.CommentEntity;
import com.mitano.shiboat.ui.adapter.goods.vh.GoodsCommentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdapter extends RecyclerView.Adapter<GoodsCommentViewHolder>{

    private Context context;
    private List<CommentEntity> entities;

    public GoodsCommentAdapter(Context context) {
        this.context = context;
        // Starts empty, so getItemCount returns 0 until setEntities is called.
        entities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(GoodsCommentViewHolder holder, int position) {
        holder.bind(entities.get(position));
    }

    @Override
    public GoodsCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GoodsCommentViewHolder.newInstance(LayoutInflater.from(context)
        .inflate(R.layout.item_goods_comment,parent,false));
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * reach the rows. A null argument makes addAll throw.
     */
    public void setEntities(List<CommentEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }
}
