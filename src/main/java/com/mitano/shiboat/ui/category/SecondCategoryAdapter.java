/*
 * RecyclerView adapter for a second-level category screen: position 0 is a header with an image
 * pager and a view-mode button, and each later position shows one Goods from goodsList. The mode
 * field picks list or grid cell layouts when goods holders are created. The header button flips
 * the mode through onViewClick and tells SecondCategoryActivity to match. setGoodsList replaces
 * the data and refreshes the whole list.
 */
package com.mitano.shiboat.ui.category;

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
import com.mitano.shiboat.ui.adapter.home.HomeHeaderPagerAdapter;
import com.mitano.shiboat.ui.adapter.home.vh.HomeGoodsListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SecondCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_HEADER = 0;
    private final int TYPE_GOODS = 1;

    private SecondCategoryActivity context;
    private List<Goods> goodsList;
    private GoodsViewType viewType;
    /**
     * Drawable resource ids for the header pages, filled in the constructor and read by index in
     * initHeadImage.
     */
    private List<Integer> topImages;

    public SecondCategoryAdapter(SecondCategoryActivity context) {
        this.context = context;
        goodsList = new ArrayList<>();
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
            // Only a view tagged buttonChangeView switches modes. The adapter's mode and the
            // activity's are set together so both agree on List or Grid.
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

    /**
     * Builds a fresh set of pager pages and a new HomeHeaderPagerAdapter on every call, so each
     * bind of the header rebuilds its pager.
     */
    private void initHeadImage(com.mitano.shiboat.ui.adapter.category.vh.SecondCategoryTopViewHolder viewHolder) {
        List<View> pagerListViews = new ArrayList<>();
        // The loop reads indexes 0 to 4 of topImages, so it needs the five ids added in the
        // constructor.
        for(int i = 0; i < 5; i++) {
            ViewImageBinding viewImageBinding = ViewImageBinding.inflate(LayoutInflater.from(context));
            Glide.with(AppController.getInstance()).load(topImages.get(i)).into(viewImageBinding.focusImage);
            View view = viewImageBinding.getRoot();
            pagerListViews.add(view);
        }
        HomeHeaderPagerAdapter headerPagerAdapter = new HomeHeaderPagerAdapter(pagerListViews);
        viewHolder.setPagerAdapter(headerPagerAdapter);
    }

    /**
     * 设置产品列表 grid 或者 list
     * @param viewType
     */
    public void setViewType(GoodsViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * 获取商品列表的类型
     * @return 列表类型
     */
    public GoodsViewType getViewType() {
        return this.viewType;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty goods list still yields a count of 1.
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_GOODS;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions after the header map to goodsList by subtracting one, so position 3 binds
        // goodsList.get(2).
        if (position == 0) {
            if (holder instanceof com.mitano.shiboat.ui.adapter.category.vh.SecondCategoryTopViewHolder) {
                this.initHeadImage((com.mitano.shiboat.ui.adapter.category.vh.SecondCategoryTopViewHolder) holder);
            }
        } else {
            if (holder instanceof HomeGoodsListViewHolder) {
                Goods goods = goodsList.get(position - 1);
                ((HomeGoodsListViewHolder)holder).bind(goods);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_category_top, parent, false);
            return com.mitano.shiboat.ui.adapter.category.vh.SecondCategoryTopViewHolder.newInstance(view, onViewClick);
        } else if (viewType == TYPE_GOODS) {
            View view = null;
            // The layout is chosen only when a holder is created, so holders made before a mode
            // change keep the layout they were inflated with.
            if (getViewType() == GoodsViewType.List) {
                view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false);
            }
            return HomeGoodsListViewHolder.newInstance(view, onItemClick);
        } else {
            // Not reached for types from getItemViewType, which returns only the header or goods
            // type.
            return null;
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not affect it; a null list throws from addAll.
     */
    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        this.notifyDataSetChanged();
    }

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {

        }

        @Override
        public void onCheck(int position, boolean isChecked) {

        }
    };
}
