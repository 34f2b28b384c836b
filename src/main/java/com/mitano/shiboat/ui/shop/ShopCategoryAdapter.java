/*
 * Shows a shop's category tree as a flat RecyclerView list of ShopCategoryAdapterEntity rows. Each
 * row is drawn as an all-goods row, a first-level category or a second-level category, depending
 * on which field of the entity is set. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching layout, and every holder gets the shared onItemClick. onItemClick looks the entity
 * up again by position and opens ShopCategoryGoodsActivity. setEntities replaces the whole list
 * and refreshes every row.
 */
package com.mitano.shiboat.ui.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType and onCreateViewHolder both check top, then first, then
     * second, so an entity with several fields set is treated as the top row.
     */
    public static final int TOP_TYPE = 1;

    public static final int FIRST_CATEGORY_TYPE = 2;

    public static final int SECOND_CATEGORY_TYPE = 3;

    private Context context;

    private List<ShopCategoryAdapterEntity> entities;

    private int shopId;

    /**
     * Shared by all holders created here. onCheck does nothing because these rows only report
     * clicks.
     */
    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onCheck(int position, boolean checked) {

        }

        @Override
        public void onClick(int position) {
            // The top row opens the activity without a category, so categoryId falls back to -1
            // there and all of the shop's goods are requested. Category rows pass their node's id
            // and name, which become the filter and the title.
            ShopCategoryAdapterEntity entity = getItem(position);
            if (entity.getTop() != null) {
                ShopCategoryGoodsActivity.newInstance(context, shopId);
            } else if (entity.getFirst() != null) {
                ShopCategoryGoodsActivity.newInstance(context, shopId, entity.getFirst().getId(), entity.getFirst().getName());
            } else if (entity.getSecond() != null) {
                ShopCategoryGoodsActivity.newInstance(context, shopId, entity.getSecond().getId(), entity.getSecond().getName());
            }
        }
    };

    public ShopCategoryAdapter(Context context, int shopId) {
        this.context = context;
        this.entities = new ArrayList<>();
        this.shopId = shopId;
    }

    public ShopCategoryAdapterEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at TOP_TYPE, so an entity with no field set still gets the all-goods layout and
        // is never bound.
        int viewType = TOP_TYPE;
        if (entities.get(position).getTop() != null) {
            viewType = TOP_TYPE;
        } else if (entities.get(position).getFirst() != null) {
            viewType = FIRST_CATEGORY_TYPE;
        } else if (entities.get(position).getSecond() != null) {
            viewType = SECOND_CATEGORY_TYPE;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The top row has no data to bind because its layout is static.
        if (holder instanceof ShopCategoryFirstViewHolder) {
            ((ShopCategoryFirstViewHolder) holder).bind(entities.get(position).getFirst());
        } else if (holder instanceof ShopCategorySecondViewHolder) {
            ((ShopCategorySecondViewHolder) holder).bind(entities.get(position).getSecond());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown viewType, but getItemViewType only returns the three constants
        // above.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TOP_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_all_goods, parent, false);
            viewHolder = ShopCategoryTopViewHolder.newInstance(view, onItemClick);
        } else if (viewType == FIRST_CATEGORY_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_first_category, parent, false);
            viewHolder = ShopCategoryFirstViewHolder.newInstance(view, onItemClick);
        } else if (viewType == SECOND_CATEGORY_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_second_category_grid, parent, false);
            viewHolder = ShopCategorySecondViewHolder.newInstance(view, onItemClick);
        }
        return viewHolder;
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the argument list are
     * not seen. Every row is then rebound through notifyDataSetChanged.
     */
    public void setEntities(List<ShopCategoryAdapterEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

}
