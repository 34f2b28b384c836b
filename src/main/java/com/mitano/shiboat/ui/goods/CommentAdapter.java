/*
 * Feeds a RecyclerView with goods comments. setEntities replaces the adapter's own list and
 * redraws everything, and onCreateViewHolder inflates one comment row per holder, handing it the
 * image-click listener held at that moment. Because each holder captures the listener when it is
 * created, setImgClick should be called before rows are first laid out.
 */
package com.mitano.shiboat.ui.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CommentsResult;
import com.mitano.shiboat.listener.OnImgClick;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommentsResult.Comment> entities;
    private Context context;
    private OnImgClick imgClick;

    public CommentAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.bind(entities.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommentViewHolder.newInstance(LayoutInflater.from(context)
                .inflate(R.layout.item_goods_comment_my, parent, false), imgClick);
    }

    /**
     * Copies into the adapter's existing list rather than keeping the caller's list, so later
     * changes to the argument do not reach the adapter. A null argument throws on addAll.
     */
    public void setEntities(List<CommentsResult.Comment> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    public void setImgClick(OnImgClick imgClick) {
        this.imgClick = imgClick;
    }
}
