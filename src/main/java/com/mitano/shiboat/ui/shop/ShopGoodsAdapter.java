/*
 * Shows a paged goods list followed by one footer row in a default, loading or end state.
 * goodsGrids supplies the goods rows, whose view type is the raw value of their grid type. footer
 * holds zero or one placeholder; its row comes right after the goods and takes its view type from
 * footerViewType. The activity fills the list with setGoodsGrids, appends with addGoodsGrids and
 * switches the footer state with setLoading, finishLoading and setNoMoreData. Every goods holder
 * shares onItemClick, which opens the tapped goods.
 */
package com.mitano.shiboat.ui.shop;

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
import com.mitano.shiboat.ui.todaysell.GoodsGrid;
import com.mitano.shiboat.ui.todaysell.LoadingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<ShopGoodsGrid> goodsGrids;

    /**
     * Only its size matters: 0 before the first setGoodsGrids and after clearData, otherwise 1,
     * which adds the footer row.
     */
    private List<Object> footer;

    /**
     * Footer view types. They must differ from the raw values of GoodsGrid.GoodsGridType, because
     * getItemViewType returns both kinds.
     */
    private final int DEFAULT_FOOTER_VIEW = 99;

    private final int LOADING_FOOTER_VIEW = 100;

    private final int END_FOOTER_VIEW = 101;

    private int footerViewType;

    /**
     * Opens the goods page for the tapped row by its id. Only goods holders get this listener, so
     * the position should always be a goods row.
     */
    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onCheck(int position, boolean checked) {

        }

        @Override
        public void onClick(int position) {
            ShopGoodsGrid grid = getItem(position);
            GoodsActivity.newInstance(context, String.valueOf(grid.getGoods().getId()));
        }
    };

    public ShopGoodsAdapter(Context context) {
        this.context = context;
        this.goodsGrids = new ArrayList<>();
        this.footer = new ArrayList<>();
    }

    public void addGoodsGrids(List<ShopGoodsGrid> grids) {
        // Inserts after the existing goods. For example, 10 goods plus 10 new ones notify
        // positions 10 to 19, which moves the footer from 10 to 20.
        int size = goodsGrids.size();
        goodsGrids.addAll(grids);
        notifyItemRangeInserted(size, grids.size());
    }

    public void clearData() {
        footer.clear();
        goodsGrids.clear();
        notifyDataSetChanged();
    }

    /**
     * Like setLoading and setNoMoreData, this changes only the footer row at position
     * goodsGrids.size(), so the goods rows are not rebound.
     */
    public void finishLoading() {
        footerViewType = DEFAULT_FOOTER_VIEW;
        notifyItemRangeChanged(goodsGrids.size(), 1);
    }

    public ShopGoodsGrid getItem(int position) {
        // Out-of-range positions, including the footer, return null instead of throwing.
        if (position >= goodsGrids.size() || position < 0) {
            return null;
        } else {
            return goodsGrids.get(position);
        }
    }

    @Override
    public int getItemCount() {
        // Goods plus the footer when it exists. For example, 10 goods give 11 rows after
        // setGoodsGrids.
        return goodsGrids.size() + footer.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Any position past the goods is the footer.
        if (position >= goodsGrids.size()) {
            viewType = footerViewType;
        } else {
            viewType = goodsGrids.get(position).getType().raw;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no data. The loading footer only has its progress bar set to
        // non-indeterminate on each bind.
        if (holder instanceof HomeGoodsListViewHolder) {
            ((HomeGoodsListViewHolder) holder).bind(goodsGrids.get(position).getGoods());
        } else if (holder instanceof GoodsFooterViewHolder) {

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Grid and list rows use different layouts but the same holder class and click listener.
        if (viewType == GoodsGrid.GoodsGridType.GRID.raw) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false);
            viewHolder = HomeGoodsListViewHolder.newInstance(view, onItemClick);
        } else if (viewType == GoodsGrid.GoodsGridType.LIST.raw) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
            viewHolder = HomeGoodsListViewHolder.newInstance(view, onItemClick);
        } else if (viewType == END_FOOTER_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_goods_list_footer, parent, false);
            viewHolder = GoodsFooterViewHolder.newInstance(view);
        } else if (viewType == LOADING_FOOTER_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_loading_footer, parent, false);
            viewHolder = LoadingViewHolder.newInstance(view);
        } else if (viewType == DEFAULT_FOOTER_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_default_footer, parent, false);
            viewHolder = DefaultFooterHolder.newInstance(view);
        }
        return viewHolder;
    }

    /**
     * Adds the footer only on the first call, so there is never more than one. The footer is reset
     * to the default state before all goods are replaced.
     */
    public void setGoodsGrids(List<ShopGoodsGrid> grids) {
        if (this.footer.size() == 0) {
            footer.add(new Object());
        }
        footerViewType = DEFAULT_FOOTER_VIEW;
        this.goodsGrids.clear();
        this.goodsGrids.addAll(grids);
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
