/*
 * Drives the home screen's single RecyclerView from a flat list of HomeGrid entries. Each entry is
 * tagged with a HomeGridType, and that type's raw value also serves as the view type.
 * getItemViewType reads that value, onCreateViewHolder maps it to a layout and holder class, and
 * onBindViewHolder picks a bind path by holder class and by which payload of the entry is
 * non-null. Nested rows get a child adapter built in the init helpers. A shared OnItemClick turns
 * taps into activity launches, or, on a title's list or grid icon, rewrites the grid types of
 * later entries and redraws them.
 */
package com.mitano.shiboat.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.HomeGridType;
import com.mitano.shiboat.databinding.ViewImageBinding;
import com.mitano.shiboat.entity.item.Brand;
import com.mitano.shiboat.entity.item.FocusEntity;
import com.mitano.shiboat.entity.item.HomeTitle;
import com.mitano.shiboat.entity.item.Merchandise;
import com.mitano.shiboat.entity.item.National;
import com.mitano.shiboat.entity.item.SaleEntity;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.activity.WebActivity;
import com.mitano.shiboat.ui.adapter.home.vh.HomeTitleViewHolder;
import com.mitano.shiboat.ui.category.BrandGoodsActivity;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.todaysell.CountryActivity;
import com.mitano.shiboat.ui.todaysell.TodaySellActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate every row and child adapter, and as the launch context for every activity
     * opened from a click.
     */
    private Context context;

    /**
     * Owned by the adapter: setHomeGrids copies entries into it, so later changes to the caller's
     * list do not reach the screen without another call.
     */
    private List<HomeGrid> homeGrids;

    public HomeAdapter(Context context) {
        this.context = context;
        homeGrids = new ArrayList<>();
    }

    /**
     * Clears first and then copies, so a null argument throws in addAll after the old content is
     * already gone; an empty list leaves the screen empty.
     */
    public void setHomeGrids(List<HomeGrid> homeGrids) {
        this.homeGrids.clear();
        this.homeGrids.addAll(homeGrids);
        notifyDataSetChanged();
    }

    /**
     * Indexes the same list the rows are drawn from; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public HomeGrid getItem(int position) {
        return this.homeGrids.get(position);
    }

    /**
     * The branch is chosen by payload in the order merchandise, title, national, brand, so an
     * entry carrying several payloads is handled by the first one found.
     */
    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {

            if (homeGrids.get(position).getMerchandise() != null) {
                GoodsActivity.newInstance(context, homeGrids.get(position).getMerchandise().getItem_id());
            } else if (homeGrids.get(position).getTitle() != null) {
                HomeTitle title = homeGrids.get(position).getTitle();

                // The list/grid icon on a title toggles the layout of every item below it
                if (title.getViewType() == R.mipmap.ic_list_black || title.getViewType() == R.mipmap.ic_grid_black) {
                    synchronized (homeGrids) {
                        // The list icon switches to the grid icon and turns every later entry into
                        // a GoodsList row; the grid icon does the reverse with GoodsGridDetail.
                        // Later entries are changed whatever their current type.
                        if (title.getViewType() == R.mipmap.ic_list_black) {
                            title.setViewType(R.mipmap.ic_grid_black);

                            for (int i = position + 1; i < homeGrids.size(); i++) {
                                homeGrids.get(i).setGridType(HomeGridType.GoodsList);
                            }
                        } else if (title.getViewType() == R.mipmap.ic_grid_black) {
                            title.setViewType(R.mipmap.ic_list_black);

                            for (int i = position + 1; i < homeGrids.size(); i++) {
                                homeGrids.get(i).setGridType(HomeGridType.GoodsGridDetail);
                            }
                        }
                    }

                    // Redraws the title and everything after it, so getItemViewType returns the
                    // new types and matching holders are created. With 10 entries and the title at
                    // position 3, positions 3 to 9 (seven items) are refreshed.
                    notifyItemRangeChanged(position, homeGrids.size() - position);
                } else if(homeGrids.get(position).getGridType() == HomeGridType.TodayHotTitle){
                    TodaySellActivity.newInstance(context);
                }
            } else if (homeGrids.get(position).getNational() != null) {
                // Ids arrive as strings; a non-numeric country id makes Integer.parseInt throw
                // NumberFormatException inside the click.
                CountryActivity.newInstance(context, Integer.parseInt(homeGrids.get(position).getNational().getCountry_id()), homeGrids.get(position).getNational().getName());
            } else if (homeGrids.get(position).getBrand() != null) {
                // The brand id goes through the same parsing rule.
                BrandGoodsActivity.newInstance(context,Integer.parseInt(homeGrids.get(position).getBrand().getBrand_id()));
            }
        }

        @Override
        public void onCheck(int position, boolean isChecked) {

        }
    };

    /**
     * The four init helpers share one pattern: build a fresh child adapter, fill it, and attach it
     * to the nested list. A recycled holder therefore shows the entry bound last.
     */
    private void initSpecialtyToday(HomeGoodsGridListViewHolder viewHolder, List<SaleEntity> saleEntities) {
        HomeSaleEntityAdapter adapter = new HomeSaleEntityAdapter(context);
        adapter.setSaleEntities(saleEntities);
        viewHolder.setAdapter(adapter);
    }

    private void initNewArrivals(HomeGoodsGridListViewHolder viewHolder, List<Merchandise> merchandises) {
        HomeMerchandiseAdapter adapter = new HomeMerchandiseAdapter(context);
        adapter.setMerchandises(merchandises);
        viewHolder.setAdapter(adapter);
    }

    /**
     * Brands and nationals share the same two-row holder; only the child adapter differs.
     */
    private void initBrands(HomeBrandListViewHolder viewHolder, List<Brand> brands) {
        HomeBrandAdapter adapter = new HomeBrandAdapter(context);
        adapter.setBrands(brands);
        viewHolder.setAdapter(adapter);
    }

    private void initNationals(HomeBrandListViewHolder viewHolder, List<National> nationals) {
        HomeNationalAdapter adapter = new HomeNationalAdapter(context);
        adapter.setNationals(nationals);
        viewHolder.setAdapter(adapter);
    }

    /**
     * Builds one page per focus entity, each with a Glide image and a click that opens the
     * entity's link target in WebActivity. All pages and the pager adapter are rebuilt on every
     * bind, and an empty list gives a pager with no pages.
     */
    private void initHeadImage(Home1HeadViewHolder viewHolder,final List<FocusEntity> entities) {
        List<View> imageViewList =   new ArrayList<View>();
        for (int i = 0; i < entities.size(); i++) {
            ViewImageBinding viewImageBinding = ViewImageBinding.inflate(LayoutInflater.from(context));
            // Copies the loop index into a final local, so each page's listener opens its own
            // entity.
            final int pos=i;
            viewImageBinding.topImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  WebActivity.newInstance(context,entities.get(pos).getLinktarget());
                }
            });
            viewImageBinding.focusImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Uses the application-level Glide context, so the request is not tied to the hosting
            // screen's lifecycle.
            Glide.with(AppController.getInstance()).load(entities.get(i).getLink()).into(viewImageBinding.focusImage);
            imageViewList.add(viewImageBinding.getRoot());
        }
        HomeHeaderPagerAdapter headerPagerAdapter = new HomeHeaderPagerAdapter(imageViewList);
        viewHolder.setPagerAdapter(headerPagerAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Both title kinds share one layout and holder; they are told apart only in the click
        // handler.
        if (viewType == HomeGridType.Title.raw || viewType == HomeGridType.TodayHotTitle.raw) {
            viewHolder = HomeTitleViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_home_2, parent, false), onItemClick);
        } else if (viewType == HomeGridType.GoodsGrid.raw) {
            viewHolder = HomeGoodsViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_home_goods_grid_cell, parent, false), onItemClick);
        } else if (viewType == HomeGridType.COUNTRY.raw) {
            // Countries and brands use the same holder class with different cell layouts;
            // onBindViewHolder tells them apart by payload.
            viewHolder = HomeBrandViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_home_national_cell, parent, false), onItemClick);
        } else if (viewType == HomeGridType.Brand.raw) {
            viewHolder = HomeBrandViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_home_brand_cell, parent, false), onItemClick);
        } else if (viewType == HomeGridType.GoodsList.raw) {
            viewHolder = HomeGoodsListViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false), onItemClick);
        } else if (viewType == HomeGridType.Focus.raw) {
            // The carousel and the nested-list rows get no OnItemClick; their clicks are wired
            // inside their own content.
            viewHolder = Home1HeadViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_home_head_1, parent, false));
        } else if (viewType == HomeGridType.GoodsGridList.raw) {
            viewHolder = HomeGoodsGridListViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_home_goods_grid_list, parent, false));
        } else if (viewType == HomeGridType.BrandList.raw) {
            viewHolder = HomeBrandListViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_home_brand_list, parent, false));
        } else if (viewType == HomeGridType.GoodsGridDetail.raw) {
            // GoodsList and GoodsGridDetail share HomeGoodsListViewHolder and differ only in
            // layout, which is exactly what the title toggle switches between.
            viewHolder = HomeGoodsListViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false), onItemClick);
        }else if(viewType == HomeGridType.FLOOR_TYPE_ONE.raw){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_floor_1_2, parent, false);
            // Both floor variants share one holder and differ only in the inflated layout.
            viewHolder = HomeFloorViewHolder.newInstance(context, view);
        }else if(viewType == HomeGridType.FLOOR_TYPE_TWO.raw){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_floor_3_4, parent, false);
            viewHolder = HomeFloorViewHolder.newInstance(context, view);
        }else if (viewType==HomeGridType.GETCOUPON.raw){
            Log.e("执行","有数据");
            View view=LayoutInflater.from(context).inflate(R.layout.item_home_coupon,parent,false);
            viewHolder=HomeCouponViewHolder.newInstance(context,view);
        }else {
            // Any grid type without a branch here fails as soon as its first row is created.
            throw new RuntimeException("Not Support View Type");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the entry's type, selects the bind path. An entry whose matching
        // payload is null leaves the holder showing what it showed before.
        if (holder instanceof Home1HeadViewHolder) {
            initHeadImage((Home1HeadViewHolder) holder, homeGrids.get(position).getFocusEntities());
        }else if (holder instanceof HomeTitleViewHolder) {

            if (homeGrids.get(position).getTitle() != null)
                ((HomeTitleViewHolder) holder).setTitle(homeGrids.get(position).getTitle());
        } else if (holder instanceof HomeGoodsViewHolder) {

            if (homeGrids.get(position).getMerchandise() != null)
                ((HomeGoodsViewHolder) holder).bind(homeGrids.get(position).getMerchandise());
        } else if (holder instanceof HomeBrandViewHolder) {
            // National is checked before brand, the same order the click handler uses.
            if (homeGrids.get(position).getNational() != null)
                ((HomeBrandViewHolder) holder).bind(homeGrids.get(position).getNational());
            else if (homeGrids.get(position).getBrand() != null)
                ((HomeBrandViewHolder) holder).bind(homeGrids.get(position).getBrand());
        } else if (holder instanceof HomeGoodsListViewHolder) {
            if (homeGrids.get(position).getMerchandise() != null)
                ((HomeGoodsListViewHolder) holder).bind(homeGrids.get(position).getMerchandise());

        } else if (holder instanceof HomeGoodsGridListViewHolder) {
            // Sales take priority over merchandises when both are present.
            if (homeGrids.get(position).getSales() != null)
                initSpecialtyToday((HomeGoodsGridListViewHolder) holder, homeGrids.get(position).getSales());
            else if (homeGrids.get(position).getMerchandises() != null)
                initNewArrivals((HomeGoodsGridListViewHolder) holder, homeGrids.get(position).getMerchandises());

        } else if (holder instanceof HomeBrandListViewHolder) {
            if (homeGrids.get(position).getBrands() != null)
                initBrands((HomeBrandListViewHolder) holder, homeGrids.get(position).getBrands());
            else if (homeGrids.get(position).getNationals() != null)
                initNationals((HomeBrandListViewHolder) holder, homeGrids.get(position).getNationals());
        }else if(holder instanceof HomeFloorViewHolder){
            if(homeGrids.get(position).getFloor()!=null)
                ((HomeFloorViewHolder) holder).bind(homeGrids.get(position).getFloor());
        }else if (holder instanceof HomeCouponViewHolder){
            Log.e("执行","bind数据");
            if (homeGrids.get(position).getCoupon()!=null){
                ((HomeCouponViewHolder) holder).bind(homeGrids.get(position).getCoupon());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This raw value is the viewType that onCreateViewHolder receives; a null grid type throws
        // NullPointerException here.
        return homeGrids.get(position).getGridType().raw;
    }

    @Override
    public int getItemCount() {
        return homeGrids.size();
    }
}
