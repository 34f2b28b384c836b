/*
 * Drives the goods list of SecondCategoryActivity. Position 0 is a header holding an image pager
 * and a layout toggle button, and every later position shows one Goods entry. The toggle reports
 * through onViewClick, which flips viewType between List and Grid and tells the activity via
 * changeViewType. viewType is read only in onCreateViewHolder, so it sets the layout of goods
 * holders created after the change, while holders already built keep theirs.
 */
package com.mitano.shiboat.ui.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.GoodsViewType;
import com.mitano.shiboat.databinding.ViewImageBinding;
import com.mitano.shiboat.entity.item.Goods;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.listener.OnViewClick;
import com.mitano.shiboat.ui.activity.SecondCategoryActivity;
import com.mitano.shiboat.ui.adapter.category.vh.SecondCategoryTopViewHolder;
import com.mitano.shiboat.ui.adapter.home.HomeHeaderPagerAdapter;
import com.mitano.shiboat.ui.adapter.home.vh.HomeGoodsListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SecondCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header is recognised purely by position 0, not by any field of the data.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_GOODS = 1;
    private SecondCategoryActivity context;
    private List<Goods> goodsList;
    private GoodsViewType viewType;
    /**
     * Drawable ids for the header pager. initHeadImage reads the first five entries, so the list
     * must hold at least five.
     */
    private List<Integer> topImages;

    public SecondCategoryAdapter(SecondCategoryActivity context) {
        this.context = context;
        this.goodsList = new ArrayList<>();
        viewType = GoodsViewType.List;
        topImages = new ArrayList<>();
        topImages.add(R.mipmap.image_test1);
        topImages.add(R.mipmap.image_test2);
        topImages.add(R.mipmap.image_test3);
        topImages.add(R.mipmap.image_test4);
        topImages.add(R.mipmap.image_test5);
    }

    private OnViewClick onViewClick = new OnViewClick() {
        @Override
        public void onClick(View view) {
            System.out.println(view.getTag());
            // The tag is set on the toggle button by SecondCategoryTopViewHolder; clicks from
            // views with another tag do nothing here.
            if (view.getTag().equals("buttonChangeView")) {
                if (getViewType() == GoodsViewType.List) {
                    setViewType(GoodsViewType.Grid);
                    context.changeViewType(GoodsViewType.Grid);
                } else {
                    setViewType(GoodsViewType.List);
                    context.changeViewType(GoodsViewType.List);
                }
            }
        }
    };

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {

        }

        @Override
        public void onCheck(int position, boolean checked) {

        }
    };

    /**
     * Builds five pages, each an inflated image view with one drawable loaded by Glide, and hands
     * them to the header's pager through a new adapter. This runs on every bind of row 0, so the
     * pages are rebuilt whenever the header is rebound.
     */
    private void initHeadImage(final SecondCategoryTopViewHolder secondCategoryTopViewHolder) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ViewImageBinding binding = ViewImageBinding.inflate(LayoutInflater.from(context));
            Glide.with(AppController.getInstance()).load(topImages.get(i)).into(binding.focusImage);
            views.add(binding.getRoot());
        }
        HomeHeaderPagerAdapter pagerAdapter = new HomeHeaderPagerAdapter(views);
        secondCategoryTopViewHolder.setPagerAdapter(pagerAdapter);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 3 goods give 4 rows, and an empty list still shows the
        // header alone.
        return goodsList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return position==0?TYPE_HEADER:TYPE_GOODS;
    }

    public GoodsViewType getViewType() {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Goods rows are offset by one for the header. For example, row 2 binds goodsList.get(1).
        if (position == 0 && holder instanceof SecondCategoryTopViewHolder) {
            initHeadImage(((SecondCategoryTopViewHolder) holder));
        } else if (holder instanceof HomeGoodsListViewHolder) {
            ((HomeGoodsListViewHolder) holder).bind(goodsList.get(position-1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Goods rows reuse HomeGoodsListViewHolder with either the list or the grid layout, chosen
        // from the viewType current at creation time.
        return viewType==TYPE_HEADER?SecondCategoryTopViewHolder.newInstance(
                LayoutInflater.from(context).inflate(
                        R.layout.view_category_top,
                        parent,
                        false
                ),
                onViewClick
        ):(viewType==TYPE_GOODS?HomeGoodsListViewHolder.newInstance(
                getViewType()==GoodsViewType.List?LayoutInflater.from(context).inflate(
                        R.layout.item_goods_list,
                        parent,
                        false
                ):LayoutInflater.from(context).inflate(
                        R.layout.item_goods_grid,
                        parent,
                        false
                ),
                onItemClick
        ):null);
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        notifyDataSetChanged();
    }

    /**
     * Only stores the value; no redraw is triggered here.
     */
    public void setViewType(GoodsViewType viewType) {
        this.viewType = viewType;
    }
}
