/*
 * Lists goods rows, in list or grid form, followed by one trailing footer row. The footer sits at
 * index goodsGrids.size(), so the item count, the view types and getItem all treat that index
 * specially. Tapping a goods row opens GoodsActivity with the merchandise's item_id under the "id"
 * extra.
 */
package com.mitano.shiboat.ui.category;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.home.HomeGoodsListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the footer row. It must differ from every GoodsGridType raw value, which are 1
     * and 2.
     */
    private final int FOOTER_VIEW = 100;

    private Context context;

    private List<GoodsGrid> goodsGrids;

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            Intent intent = new Intent(context, GoodsActivity.class);
            intent.putExtra("id", goodsGrids.get(position).getMerchandise().getItem_id());
            context.startActivity(intent);
        }

        @Override
        public void onCheck(int position, boolean checked) {

        }
    };

    public GoodsAdapter(Context context) {
        this.context = context;
        goodsGrids = new ArrayList<>();
    }

    /**
     * Returns null for the footer index, so callers can tell the footer apart. An index beyond the
     * footer still throws from the list.
     */
    public GoodsGrid getItem(int index) {
        if (index == goodsGrids.size()) {
            return null;
        }
        return goodsGrids.get(index);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so even an empty list shows one row.
        return goodsGrids.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 4 goods, positions 0 to 3 use each row's own type and position 4 gets
        // FOOTER_VIEW.
        return position == goodsGrids.size() ? FOOTER_VIEW : goodsGrids.get(position).getType().raw;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has no data to bind.
        if (holder instanceof HomeGoodsListViewHolder) {
            ((HomeGoodsListViewHolder) holder).bind(goodsGrids.get(position).getMerchandise());
        } else if (holder instanceof GoodsFooterViewHolder) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // GRID and LIST differ only in the inflated layout and both use HomeGoodsListViewHolder.
        // Any other view type, including FOOTER_VIEW, gets the footer holder.
        return viewType == GoodsGrid.GoodsGridType.GRID.raw ? HomeGoodsListViewHolder.newInstance(
                LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false), onItemClick) :
                viewType == GoodsGrid.GoodsGridType.LIST.raw ?
                        HomeGoodsListViewHolder.newInstance(
                                LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false), onItemClick) :

                        GoodsFooterViewHolder.newInstance(
                                LayoutInflater.from(context).inflate(R.layout.view_goods_list_footer, parent, false));
    }

    public void setGoodsGrids(List<GoodsGrid> goodsGrids) {
        this.goodsGrids.clear();
        this.goodsGrids.addAll(goodsGrids);
        notifyDataSetChanged();
    }
}
