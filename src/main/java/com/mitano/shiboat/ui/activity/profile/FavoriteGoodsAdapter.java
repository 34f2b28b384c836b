/*
 * Feeds a list of favorited goods into a RecyclerView whose rows are swipeable SlidingButtonView
 * items with a delete button. The adapter is both the click target and the sliding listener for
 * every holder it creates. It remembers the one row whose menu was last reported open and closes
 * it when any row reports a touch down or move. Taps open the goods page. Delete taps go to the
 * OnDeleteListener, which removes the item and later calls setEntities with the reloaded list.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ItemCollectListResult;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.widget.SlidingButtonView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteGoodsAdapter extends RecyclerView.Adapter<FavoriteGoodsViewHolder> implements FavoriteGoodsViewHolder.OnItemClickEvent, SlidingButtonView.IonSlidingButtonListener {

    /**
     * Adapter-owned copy of the rows; setEntities replaces its contents rather than the list
     * itself, so the caller's list is never held.
     */
    private List<ItemCollectListResult.Goods> entities;

    public FavoriteGoodsAdapter(Context context, OnDeleteListener listener) {
        this.context = context;
        this.listener = listener;
        entities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(FavoriteGoodsViewHolder holder, int position) {
        holder.bind(entities.get(position));
    }

    @Override
    public FavoriteGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter passes itself twice, once as the sliding listener and once as the click
        // event handler of the new holder.
        return FavoriteGoodsViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_favorite_goods, parent, false), context, this, this);
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        closeMenu();
    }

    @Override
    public void onItemClick(int position) {
        GoodsActivity.newInstance(context, String.valueOf(entities.get(position).getId()));
    }

    @Override
    public void onItemDeleteButtonClick(int position) {
        listener.onDelete(entities.get(position));
    }

    @Override
    public void onMenuIsOpen(View view) {
        // The reported view is cast without a check, so it must be a SlidingButtonView.
        mMenu = (SlidingButtonView) view;
    }


    //关闭已打开的菜单，并置空
    public void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }


    //判断是否有菜单打开
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        } else {
            Log.i("asd", "mMenu为null");
            return false;
        }
    }

    /**
     * A null argument leaves the adapter empty; notifyDataSetChanged rebinds every row, and since
     * bind closes each row's menu no row stays open after a reload.
     */
    public void setEntities(List<ItemCollectListResult.Goods> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    private SlidingButtonView mMenu = null;
    private Context context;
    private OnDeleteListener listener;

    public interface OnDeleteListener {
        void onDelete(ItemCollectListResult.Goods goods);
    }
}
