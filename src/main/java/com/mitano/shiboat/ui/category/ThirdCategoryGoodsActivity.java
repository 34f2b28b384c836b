/*
 * Shows the goods of one category, taken from the launching intent, in a paged two-column list
 * that can be sorted, filtered and switched between grid and list layout. onCreate builds the
 * views in setupView and then presses the sort group's time-order button. The sort group's
 * callback resets paging and calls requestInitData, which clears the list and asks the search
 * service for page 1 through initCallback. Scrolling near the end calls requestMoreData, whose
 * loadMoreCallback appends the next page. The filter dialog, the sort group and both callbacks
 * share the sort, filter and view-type fields and the goodsGrids list, and that list must stay in
 * step with the adapter for span sizing to be right.
 */
package com.mitano.shiboat.ui.category;

import okhttp3.Call;
import okhttp3.Request;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Country;
import com.mitano.shiboat.bean.SearchResult;
import com.mitano.shiboat.databinding.ActivityThirdCategoryGoodsBinding;
import com.mitano.shiboat.databinding.ViewActivityBinding;
import com.mitano.shiboat.request.SearchService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.home.HomeHeaderPagerAdapter;
import com.mitano.shiboat.ui.search.FilterSearchResultFragment;
import com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType;
import com.mitano.shiboat.widget.AlertDialogUtils;
import com.mitano.shiboat.widget.EndlessRecyclerViewScrollListener;
import com.mitano.shiboat.widget.GoodsSortFilterViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ThirdCategoryGoodsActivity extends DefaultActivity implements View.OnClickListener {
    /**
     * Intent extra key; newInstance writes it and onCreate reads it back.
     */
    private static final String CATEGORY    = "category";

    private ActivityThirdCategoryGoodsBinding binding;
    /**
     * May be null, in which case requests send category id 0.
     */
    private SearchResult.Category category;
    private AlertDialog                       loadingDialog;
    private HomeHeaderPagerAdapter            topImagePagerAdapter;
    /**
     * Page to request next; the scroll listener sets it, and a sort change resets it to 1.
     */
    private int pageNo   = 1;
    private int pageSize = 10;
    private int orderType = 1; // 排序类型 1 默认排序 2. 商品销量
    private int orderBy    = 1;
    /**
     * Applied to every newly built grid item, and changed in place by the sort group's view
     * toggle.
     */
    private GoodsGridType viewType = GoodsGridType.GRID;


    /**
     * Backs the span-size lookup, so it must hold the same items, in the same order, as the
     * adapter.
     */
    private List<BrandGoodsGrid>  goodsGrids = new ArrayList<>();
    /**
     * Brands and countries from the latest initial response; they feed the filter dialog and are
     * null before any response arrives.
     */
    private List<SearchResult.Brand> brands;
    private List<Country>            countries;
    /**
     * Filter choices stored by the filter dialog's submit callback and sent with every request.
     */
    private boolean isSpecialSell;
    private List<SearchResult.Brand> filterBrands;
    private List<Country>            filterCountries;
    private BrandGoodsAdapter adapter;
    private GoodsSortFilterViewGroup sortFilterViewGroup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setupView, which uses it for the title and hides the brand views.
        category = (SearchResult.Category) getIntent().getSerializableExtra(CATEGORY);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_third_category_goods);
        setSupportActionBar(binding.toolbar);
        initCartFloatingView(binding.buttonAddCart, binding.buttonAddCartLabel);
        setupView();
        // Must come after setupView, because sortFilterViewGroup is only assigned there.
        sortFilterViewGroup.onClickTimeOrderButton();
    }



    @Override
    public void onClick(View view) {
        if (binding.buttonBack == view) {
            finish();
        } else if (binding.buttonGoTop == view) {
            // Hides the go-top and cart controls before the list and app bar scroll back to the
            // top.
            binding.buttonGoTop.hide();
            binding.buttonAddCart.hide();
            binding.buttonAddCartLabel.setVisibility(View.GONE);
            scrollTop();
        } else if (binding.buttonFilter == view) {
            // Opens the filter with the brands and countries of the last response and no category
            // list. On submit it stores the choices and presses the time-order button again so the
            // list reloads with them.
            showDialogFragment(FilterSearchResultFragment.newInstance(new FilterSearchResultFragment.OnSubmitListener() {
                @Override
                public void onSubmit(boolean isSpecialSell, ArrayList<SearchResult.Brand> filterBrands, ArrayList<SearchResult.Category> category, ArrayList<Country> filterCountries) {
                    ThirdCategoryGoodsActivity.this.isSpecialSell = isSpecialSell;
                    ThirdCategoryGoodsActivity.this.filterBrands = filterBrands;
                    ThirdCategoryGoodsActivity.this.filterCountries = filterCountries;
                    sortFilterViewGroup.onClickTimeOrderButton();
                }
            }, brands, null, countries));
        }
    }


    /**
     * Starts this screen for the given category, which travels as a serializable extra under
     * CATEGORY.
     */
    public static void newInstance(Context context, SearchResult.Category category) {
        Intent intent = new Intent(context, ThirdCategoryGoodsActivity.class);
        intent.putExtra(CATEGORY, category);
        context.startActivity(intent);
    }




    /**
     * Empties both the local list and the adapter together so the span lookup never indexes items
     * the adapter no longer has; an empty list is left alone.
     */
    private void initState() {
        if(goodsGrids != null && goodsGrids.size() > 0){
            goodsGrids.clear();
            adapter.clearData();
        }
    }

    private void startProgress() {
        showLoadingDialog();
    }

    /**
     * Disables the button of the active order type: 2 disables sales, 1 disables default, and any
     * other value changes no button.
     */
    private void endProgress() {
        dismissLoadingDialog();
        if(orderType == 2){
            binding.buttonOrderSold.setEnabled(false);
        }else if(orderType == 1){
            binding.buttonOrderDefault.setEnabled(false);
        }
    }

    private void setupView() {
        // add cart button
        initCartFloatingActionButton(binding.buttonAddCart, binding.buttonAddCartLabel);
        if (category != null) {
            binding.title.setText(category.getName());
            binding.viewBrandBanner.setVisibility(View.GONE);
            binding.viewBrandInfo.setVisibility(View.GONE);

        }
        // A sort click resets paging to 1, stores the order and view type and reloads. A view-type
        // toggle only relays out the current items and sends no request.
        sortFilterViewGroup = new GoodsSortFilterViewGroup(new GoodsSortFilterViewGroup.OnClickFilter(){
            @Override
            public void onClickListener(int orderType, int orderBy,GoodsGridType gridType) {
                pageNo = 1;
                ThirdCategoryGoodsActivity.this.orderType =orderType;
                ThirdCategoryGoodsActivity.this.orderBy = orderBy;
                ThirdCategoryGoodsActivity.this.viewType = gridType;
                requestInitData();
            }

            @Override
            public void onChangeViewType(GoodsGridType gridType) {
                viewType = gridType;
                changeViewType();
            }

        }, binding.buttonOrderDefault, binding.labelOrderDefault, binding.labelOrderDefaultIcon, binding.buttonOrderPrice, binding.labelOrderPrice, binding.labelOrderPriceIcon, binding.buttonOrderSold, binding.labelOrderSold, binding.labelOrderSoldIcon, binding.buttonChangeView);

        binding.buttonFilter.setOnClickListener(this);
        binding.buttonBack.setOnClickListener(this);
        binding.buttonGoTop.setOnClickListener(this);

        // Two spans per row: GRID items take 1 span each (two per row), and LIST items take 2 (one
        // per row).
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Positions past the goods list take the full width; with 10 goods, position 10
                // returns 2.
                if (position >= goodsGrids.size()) {
                    return 2;
                }

                switch (goodsGrids.get(position).getType()) {
                    case GRID:
                        return 1;
                    case LIST:
                        return 2;
                    default:
                        // Any item type other than GRID or LIST stops with an exception.
                        throw new RuntimeException();
                }
            }
        });
        adapter = new BrandGoodsAdapter(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new BrandSpaceGoodsGridDecoration(this));
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener((GridLayoutManager) binding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Keeps the page number the listener computed so requestMoreData sends it.
                pageNo = page;
                requestMoreData();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Builds one inflated page per image URL, loading each with Glide through the application
     * instance, then binds the pager and its indicator; an empty list gives a pager with no pages.
     */
    private void setupHeadImage(List<String> topImageList) {
        List<View> images = new ArrayList<>();
        ViewActivityBinding itemViewBinding;
        for (int i = 0; i < topImageList.size(); i++) {
            itemViewBinding = ViewActivityBinding.inflate(LayoutInflater.from(this));
            Glide.with(AppController.getInstance()).load(topImageList.get(i)).into(itemViewBinding.imageActivity);
            images.add(itemViewBinding.getRoot());
        }
        topImagePagerAdapter = new HomeHeaderPagerAdapter(images);
        binding.topNewsViewPager.setAdapter(topImagePagerAdapter);
        binding.indicator.setViewPager(binding.topNewsViewPager);
    }

    /**
     * Scrolls the list to the top, then expands the app bar by reflectively calling
     * AppBarLayout.Behavior's non-public animateOffsetWithDuration with 0 and 5000 as its two int
     * arguments. If the reflection fails, the stack trace is printed and only the list scroll
     * takes effect.
     */
    private void scrollTop() {
        binding.recyclerView.smoothScrollToPosition(0);
        AppBarLayout appBarLayout = binding.idAppbarlayout;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        try {
            Method method = AppBarLayout.Behavior.class.getDeclaredMethod("animateOffsetWithDuration", CoordinatorLayout.class, AppBarLayout.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(appBarLayoutBehavior, binding.mainView, appBarLayout, 0, 5000);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }



    /**
     * Retypes every existing item and refreshes the whole adapter so the span lookup recomputes
     * each row's width.
     */
    private void changeViewType() {
        for (BrandGoodsGrid goodsGrid : goodsGrids) {
            goodsGrid.setType(viewType);
        }
        adapter.notifyDataSetChanged();
    }


// call service

    private void requestInitData() {
        // Always asks for page 1, whatever pageNo holds, after clearing old items and showing the
        // progress dialog.
        initState();
        startProgress();
        int categoryId = 0;
        if(category != null) {
            categoryId = category.getId();
        }
        SearchService service = ModelServiceFactory.get(getApplicationContext()).getSearchService();
        service.searchByCategory(1, pageSize, orderType, orderBy, categoryId, getFilterBrands(), getFilterCountries(),getIsSpecalSell(), initCallback);
    }



    /**
     * Shows no dialog; loadMoreCallback's onBefore puts the adapter into its loading state
     * instead.
     */
    private void requestMoreData() {
        int categoryId = 0;
        if(category != null) {
            categoryId = category.getId();
        }
        ModelServiceFactory.get(getApplicationContext()).getSearchService().searchByCategory(pageNo, pageSize, orderType, orderBy, categoryId, getFilterBrands(),getFilterCountries(),getIsSpecalSell(), loadMoreCallback);
    }

    /**
     * Joins brand ids with commas, for example ids 3 and 7 give "3,7". The trailing comma is cut
     * off, which works because the list is known to be non-empty at that point. No filter gives
     * null.
     */
    private String getFilterBrands() {
        if (filterBrands == null || filterBrands.size() == 0) {
            return null;
        }
        String ids = "";
        for (SearchResult.Brand b : filterBrands) {
            ids += b.getId() + ",";
        }
        ids = ids.substring(0, ids.length() - 1);
        return ids;
    }

    /**
     * Same comma-joined form as getFilterBrands, built from the country ids.
     */
    private String getFilterCountries() {
        if (filterCountries == null || filterCountries.size() == 0) {
            return null;
        }
        String ids = "";
        for (Country c : filterCountries) {
            ids += c.getId() + ",";
        }
        ids = ids.substring(0, ids.length() - 1);
        return ids;
    }

    /**
     * Boxes the flag and never returns null.
     */
    private Boolean getIsSpecalSell() {
        if(isSpecialSell){
            return true;
        }else{
            return false;
        }
    }

    private SearchService.SearchResultCallback initCallback = new SearchService.SearchResultCallback() {

        @Override
        public void onAfter(int id) {
            // Closes the dialog and updates the order buttons after every outcome, success or
            // error.
            endProgress();
        }

        @Override
        public void onError(Call request, Exception e, int id) {
            Log.e("TodayHotActivity", "", e);
        }

        @Override
        public void onResponse(SearchResult result, int id) {
            // Refreshes the filter dialog's brand and country choices from each new initial page.
            countries = result.getCountries();
            brands = result.getBrands();
            // Replaced with a new list rather than cleared, so the span lookup and adapter both
            // see only this page.
            goodsGrids = new ArrayList<>();
            if (result.getGoodsList() != null) {
                for (SearchResult.Goods goods : result.getGoodsList()) {
                    BrandGoodsGrid temp = new BrandGoodsGrid();
                    temp.setType(viewType);
                    temp.setGoods(goods);
                    goodsGrids.add(temp);
                }
            }
            adapter.setGoodsGrids(goodsGrids);
            // A short first page means there is nothing more to load; for example, 7 goods with a
            // page size of 10 ends paging.
            if (result.getGoodsList() == null || result.getGoodsList().size() < pageSize) {
                adapter.setNoMoreData();
            }
        }
    };


    private SearchService.SearchResultCallback loadMoreCallback = new SearchService.SearchResultCallback() {
        @Override
        public void onBefore(Request request, int id) {
            // Posts the adapter's loading state through the application's main-thread poster.
            AppController.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setLoading();
                }
            });
        }

        @Override
        public void onError(Call request, Exception e, int id) {
            Log.e("TodayHotActivity", "", e);
            // An error whose message equals that literal is treated as the end of the data. Any
            // other error just ends the loading state so a later scroll can try again.
            if ("没有数据".equals(e.getMessage())) {
                adapter.setNoMoreData();
            } else {
                adapter.finishLoading();
            }
        }

        @Override
        public void onResponse(SearchResult result, int id) {
            // An empty or missing page ends paging.
            if (result.getGoodsList() == null || result.getGoodsList().size() <= 0) {
                adapter.setNoMoreData();
            } else {
                List<BrandGoodsGrid> temp = new ArrayList<>();
                for (SearchResult.Goods goods : result.getGoodsList()) {
                    BrandGoodsGrid brandGoodsGrid = new BrandGoodsGrid();
                    brandGoodsGrid.setType(viewType);
                    brandGoodsGrid.setGoods(goods);
                    temp.add(brandGoodsGrid);
                }
                // Appends to the local list and the adapter together to keep span lookups aligned.
                goodsGrids.addAll(temp);
                adapter.addGoodsGrids(temp);
                // A page shorter than pageSize is taken as the last one.
                if (temp.size() < pageSize) {
                    adapter.setNoMoreData();
                } else {
                    adapter.finishLoading();
                }
            }
        }

        @Override
        public void onAfter(int id) {
        }
    };


    private void showLoadingDialog() {
        // The dialog is created once and reused; its cancel listener does nothing.
        if (loadingDialog == null) {
            loadingDialog = AlertDialogUtils.createCancelableProgressDialog(this, R.string.label_progress_loading);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
        }
        AlertDialogUtils.showProgressDialog(loadingDialog);
    }

    private void dismissLoadingDialog() {
        // Does nothing if no dialog has been created yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }




}
