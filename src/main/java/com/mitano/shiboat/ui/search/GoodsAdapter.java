/*
 * Shows search results as a RecyclerView of goods rows followed by at most one footer row whose
 * look switches between idle, loading and end-of-results. setGoodsGrids replaces the rows and
 * creates the footer slot, and addGoodsGrids appends a page after the existing rows. setLoading,
 * finishLoading and setNoMoreData change only the footer's view type and refresh that single
 * position. Tapping a goods row opens the goods screen for that row's goods id.
 */
package com.mitano.shiboat.ui.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.home.HomeGoodsListViewHolder;
import com.mitano.shiboat.ui.todaysell.DefaultFooterHolder;
import com.mitano.shiboat.ui.todaysell.GoodsFooterViewHolder;
import com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType;
import com.mitano.shiboat.ui.todaysell.LoadingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer view types; onCreateViewHolder tests the GRID and LIST raw values first, so these
     * reach the footer branches only when no goods type uses the same number.
     */
    private final int DEFAULT_FOOTER_VIEW = 99;
    private final int LOADING_FOOTER_VIEW = 100;
    private final int END_FOOTER_VIEW = 101;

    private Context context;
    private List<GoodsGrid> goodsGrids;
    /**
     * Holds one placeholder once setGoodsGrids has run, or none after clearData; its size alone
     * decides whether a footer row is counted.
     */
    private List<Object> footer;

    /**
     * Which footer layout the row after the goods uses; it stays 0 until setGoodsGrids or one of
     * the footer setters runs.
     */
    private int footerViewType;


    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            // The position comes from the tapped row's holder, and the goods id is passed on as a
            // String.
            GoodsActivity.newInstance(context, getItem(position).getGoods().getId() +
                    "");
        }

        @Override
        public void onCheck(int position, boolean isSelected) {

        }
    };

    public GoodsAdapter(Context context) {
        this.context = context;
        goodsGrids = new ArrayList<>();
        footer = new ArrayList<>();
    }

    public void addGoodsGrids(List<GoodsGrid> goodsGrid) {
        // Rows are appended after the existing ones, so the insertion starts at the old size; e.g.
        // 20 rows plus a page of 10 notifies positions 20 to 29 and moves the footer to 30.
        int addPosition = this.goodsGrids.size();
        goodsGrids.addAll(goodsGrid);
        notifyItemRangeInserted(addPosition, goodsGrid.size());
    }

    public void clearData() {
        // Dropping the footer as well means no footer row shows until setGoodsGrids adds the slot
        // again; addGoodsGrids alone does not restore it.
        footer.clear();
        goodsGrids.clear();
        notifyDataSetChanged();
    }

    public void finishLoading() {
        footerViewType = DEFAULT_FOOTER_VIEW;
        // The footer sits right after the last goods row, so its position equals
        // goodsGrids.size().
        notifyItemRangeChanged(goodsGrids.size(), 1);
    }

    public GoodsGrid getItem(int position) {
        // Returns null for the footer position or any index outside the goods list instead of
        // throwing.
        return (position < goodsGrids.size() && position >= 0) ? goodsGrids.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // The footer count is 0 or 1, so the total is the goods rows plus an optional footer.
        return goodsGrids.size() + footer.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the goods rows are the footer; goods rows use their grid type's raw
        // number, so one adapter can mix grid and list layouts.
        return position >= goodsGrids.size() ? footerViewType : goodsGrids.get(position).getType().raw;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Goods rows receive their goods item; the end footer has nothing to bind.
        if (holder instanceof HomeGoodsListViewHolder) {
            ((HomeGoodsListViewHolder) holder).bind(goodsGrids.get(position).getGoods());
        } else if (holder instanceof GoodsFooterViewHolder) {

        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Grid and list types share a holder class and click handler and differ only in the layout
        // inflated.
        if (viewType == GoodsGridType.GRID.raw) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false);
            return HomeGoodsListViewHolder.newInstance(view, onItemClick);
        } else if (viewType == GoodsGridType.LIST.raw) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
            return HomeGoodsListViewHolder.newInstance(view, onItemClick);
        } else if (viewType == END_FOOTER_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_goods_list_footer, parent, false);
            return GoodsFooterViewHolder.newInstance(view);
        } else if (viewType == LOADING_FOOTER_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_loading_footer, parent, false);
            return LoadingViewHolder.newInstance(view);
        } else if (viewType == DEFAULT_FOOTER_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_default_footer, parent, false);
            return DefaultFooterHolder.newInstance(view);
        }
        // A view type matching none of the branches yields no holder.
        return null;
    }

    public void setGoodsGrids(List<GoodsGrid> goodsGrids) {
        // The footer slot is added only once, so repeated calls never create a second footer row.
        if (footer.size() == 0) {
            this.footer.add(new Object());
        }

        // Each new result set starts with the idle footer, replacing any loading or end state left
        // from the previous query.
        footerViewType = DEFAULT_FOOTER_VIEW;

        this.goodsGrids.clear();
        this.goodsGrids.addAll(goodsGrids);
        notifyDataSetChanged();
    }

    public void setLoading() {
        footerViewType = LOADING_FOOTER_VIEW;
        notifyItemRangeChanged(goodsGrids.size(), 1);
    }

    public void setNoMoreData() {
        footerViewType = END_FOOTER_VIEW;
        notifyItemRangeChanged(goodsGrids.size(), 1);
    }
}
