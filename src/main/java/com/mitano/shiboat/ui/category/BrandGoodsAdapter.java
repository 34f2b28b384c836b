/*
 * Adapts the brand goods list to a RecyclerView as goods rows followed by at most one footer row.
 * The footer row exists only while the footer list holds its placeholder, which setGoodsGrids adds
 * and clearData removes. footerViewType picks whether that row renders as the default, loading or
 * end footer; setLoading, finishLoading and setNoMoreData switch it and refresh position
 * goodsGrids.size(). Goods rows use each item's GoodsGridType raw value as their view type, so
 * GRID and LIST items get different layouts through the same bind code.
 */
package com.mitano.shiboat.ui.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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

public class BrandGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer view types. onCreateViewHolder tests the GRID and LIST raw values first, so a footer
     * constant equal to one of them would be built as a goods row.
     */
    private final int DEFAULT_FOOTER_VIEW = 99;
    private final int LOADING_FOOTER_VIEW = 100;
    private final int END_FOOTER_VIEW = 101;

    private List<BrandGoodsGrid> goodsGrids;
    //foot 加在最后面
    private List<Object> footer;
    private Context context;
    private int footerViewType;
    /**
     * A row tap opens the goods page for that item's id; onCheck is ignored.
     */
    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            GoodsActivity.newInstance(context, String.valueOf(getItem(position).getGoods().getId()));
        }

        @Override
        public void onCheck(int position, boolean isActivity) {

        }
    };

    public BrandGoodsAdapter(Context context) {
        this.context = context;
        goodsGrids = new ArrayList<>();
        footer = new ArrayList<>();
    }

    public void addGoodsGrids(List<BrandGoodsGrid> goodsGrids) {
        // Inserts after the existing goods, which pushes the footer down: with 10 goods and 10
        // new, the inserted range is 10–19 and the footer moves to 20.
        int p = this.goodsGrids.size();
        this.goodsGrids.addAll(goodsGrids);
        notifyItemRangeInserted(p, goodsGrids.size());
    }

    public void setNoMoreData() {
        this.footerViewType = END_FOOTER_VIEW;
        // The footer sits at index goodsGrids.size(), directly after the last goods item.
        notifyItemRangeChanged(this.goodsGrids.size(), 1);
    }

    public BrandGoodsGrid getItem(int position) {

        // Returns null for footer positions and negative ones such as -1 instead of throwing.
        return position < goodsGrids.size() && position >= 0 ? goodsGrids.get(position) : null;
    }


    public void setLoading() {
        this.footerViewType = LOADING_FOOTER_VIEW;
        notifyItemRangeChanged(this.goodsGrids.size(), 1);
    }

    public void finishLoading() {
        this.footerViewType = DEFAULT_FOOTER_VIEW;
        notifyItemRangeChanged(this.goodsGrids.size(), 1);
    }


    @Override
    public int getItemViewType(int position) {
        // Positions past the goods report the current footer type.
        return position >= this.goodsGrids.size() ? this.footerViewType :
                goodsGrids.get(position).getType().raw;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == GoodsGridType.GRID.raw) {
            return HomeGoodsListViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false), onItemClick);
        } else if (viewType == GoodsGridType.LIST.raw) {
            return HomeGoodsListViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false), onItemClick);
        } else if (viewType == END_FOOTER_VIEW) {
            return GoodsFooterViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_goods_list_footer, parent, false));
        } else if (viewType == LOADING_FOOTER_VIEW) {
            return LoadingViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_loading_footer, parent, false));
        } else if (viewType == DEFAULT_FOOTER_VIEW) {
            return DefaultFooterHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_default_footer, parent, false));
        }

        // No holder is built for an unmatched view type.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Goods holders are bound to their goods, and the loading footer's progress bar is set to
        // non-indeterminate. The end footer needs no binding.
        if (holder instanceof HomeGoodsListViewHolder) {
            ((HomeGoodsListViewHolder) holder).bind(goodsGrids.get(position).getGoods());
        } else if (holder instanceof GoodsFooterViewHolder) {
            //do nothing
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(false);
        }
    }

    @Override
    public int getItemCount() {
        return goodsGrids.size() + footer.size();
    }

    /**
     * Replaces all goods, adds the footer placeholder if it is missing and resets the footer to
     * its default type.
     */
    public void setGoodsGrids(List<BrandGoodsGrid> goodsGrids) {
        //设置footer 为DEFAULT
        if (footer.size() == 0) {
            footer.add(new Object());
        }
        this.footerViewType = DEFAULT_FOOTER_VIEW;
        this.goodsGrids.clear();
        this.goodsGrids.addAll(goodsGrids);
        notifyDataSetChanged();
    }

    public void clearData() {
        footer.clear();
        goodsGrids.clear();
        notifyDataSetChanged();
    }


}
