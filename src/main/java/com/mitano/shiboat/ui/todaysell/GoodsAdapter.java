/*
 * Backs a goods list with one trailing footer row whose look tracks paging: default, loading, or
 * no more data. Goods rows use their GoodsGrid type's raw value as the view type, so grid and list
 * rows inflate different layouts but share one holder class. Footer types use 99 to 101, clear of
 * those values. The footer row exists only after setGoodsGrids adds its placeholder, and clearData
 * removes it. setLoading, finishLoading and setNoMoreData only change the footer's type and
 * refresh its position. Tapping a goods row opens the goods screen for that item's id.
 */
package com.mitano.shiboat.ui.todaysell;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.home.HomeGoodsListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer view types; none may equal a GoodsGridType raw value (1 or 2).
     */
    private final int DEFAULT_FOOTER_VIEW = 99;
    private final int LOADING_FOOTER_VIEW = 100;
    private final int END_FOOTER_VIEW = 101;
    private Context context;

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onCheck(int position, boolean b) {

        }

        @Override
        public void onClick(int position) {
            // Looks up the item at the tapped position and passes its id on as a string.
            GoodsActivity.newInstance(context, String.valueOf(getItem(position).getGoods().getId()));
        }
    };
    private List<GoodsGrid> goodsGrids;
    /**
     * Holds at most one placeholder object, which stands for the footer row.
     */
    private List<Object> footer;
    /**
     * Selects which footer layout the footer row uses; read in getItemViewType.
     */
    private int footerViewType;

    public GoodsAdapter(Context context) {
        this.context = context;
        this.goodsGrids = new ArrayList<>();
        this.footer = new ArrayList<>();
    }

    public void addGoodsGrids(List<GoodsGrid> addGoodsGrids) {
        // The appended items start right where the old list ends, so only the new range is
        // announced, and the footer shifts down behind them.
        int start = goodsGrids.size();
        goodsGrids.addAll(addGoodsGrids);
        notifyItemRangeInserted(start, addGoodsGrids.size());
    }

    public void clearData() {
        footer.clear();
        goodsGrids.clear();
        notifyDataSetChanged();
    }

    public void finishLoading() {
        footerViewType = DEFAULT_FOOTER_VIEW;
        // The footer sits at index goodsGrids.size(), so refreshing that one position rebinds it
        // with its new type.
        notifyItemRangeChanged(goodsGrids.size(), 1);
    }

    public GoodsGrid getItem(int position) {
        // Returns null for any position outside the goods, the footer included.
        if (position >= goodsGrids.size() || position < 0) {
            return null;
        }

        return goodsGrids.get(position);
    }

    @Override
    public int getItemCount() {
        // For example, 10 goods plus the footer gives 11 rows.
        int result = goodsGrids.size() + footer.size();
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= goodsGrids.size()) {
            return footerViewType;
        } else {
            // GRID gives 2 and LIST gives 1.
            return goodsGrids.get(position).getType().raw;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HomeGoodsListViewHolder) {
            ((HomeGoodsListViewHolder) viewHolder).bind(goodsGrids.get(i).getGoods());
        } else if (viewHolder instanceof GoodsFooterViewHolder) {
        } else if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder h = (LoadingViewHolder) viewHolder;
            h.progressBar.setIndeterminate(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder vh = null;
        // Both goods layouts bind through HomeGoodsListViewHolder; only the inflated layout
        // differs.
        if (type == GoodsGrid.GoodsGridType.GRID.raw) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_goods_grid, parent, false);
            return HomeGoodsListViewHolder.newInstance(view, onItemClick);
        } else if (type == GoodsGrid.GoodsGridType.LIST.raw) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_goods_list, parent, false);
            return HomeGoodsListViewHolder.newInstance(view, onItemClick);
        } else if (type == END_FOOTER_VIEW) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.view_goods_list_footer, parent, false);

            vh = GoodsFooterViewHolder.newInstance(view);
        } else if (type == LOADING_FOOTER_VIEW) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.view_loading_footer, parent, false);

            vh = LoadingViewHolder.newInstance(view);
        } else if (type == DEFAULT_FOOTER_VIEW) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.view_default_footer, parent, false);

            vh = DefaultFooterHolder.newInstance(view);
        }

        return vh;
    }

    public void setGoodsGrids(List<GoodsGrid> goodsGrids) {
        // Adds the footer placeholder once; later calls reuse it.
        if (footer.size() == 0) {
            footer.add(new Object());
        }
        footerViewType = DEFAULT_FOOTER_VIEW;
        // The given items are copied, so from here on the caller's list and this one are separate
        // lists.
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
