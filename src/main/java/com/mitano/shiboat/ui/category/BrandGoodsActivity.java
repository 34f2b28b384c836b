/*
 * Shows one brand's page: a header with the brand's name, banner, logo, country and an expandable
 * description, above a paged goods list that can be sorted, switched between grid and list layout,
 * searched within the brand and shared. A fresh load (requestInitData) clears the lists, shows a
 * progress dialog and asks the search service for page 1 through initCallback, which fills the
 * header and replaces the goods. Scrolling near the end calls requestMoreData, whose
 * loadMoreCallback appends the next page. The activity's goodsGrids and the adapter's own list
 * hold the same BrandGoodsGrid objects and must grow together, because the span lookup reads the
 * activity's list while the adapter draws from its own.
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
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Country;
import com.mitano.shiboat.bean.SearchBrandInfoResult;
import com.mitano.shiboat.bean.SearchResult;
import com.mitano.shiboat.databinding.ActivityBrandGoodsBinding;
import com.mitano.shiboat.databinding.ViewActivityBinding;
import com.mitano.shiboat.request.SearchService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.adapter.home.HomeHeaderPagerAdapter;
import com.mitano.shiboat.ui.search.SearchResultActivity;
import com.mitano.shiboat.ui.todaysell.GoodsGrid;
import com.mitano.shiboat.widget.AlertDialogUtils;
import com.mitano.shiboat.widget.EndlessRecyclerViewScrollListener;
import com.mitano.shiboat.widget.GoodsSortFilterViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BrandGoodsActivity extends DefaultActivity implements View.OnClickListener {

    private HomeHeaderPagerAdapter topImagePagerAdapter;
    private ActivityBrandGoodsBinding binding;


    /**
     * Page requested by requestMoreData. It is reset to 1 on each new sort and set from the scroll
     * listener's page argument before each load-more. requestInitData passes a literal 1 instead
     * of reading it.
     */
    private int pageNo = 1;
    /**
     * Sent with every request and also used as the end-of-data threshold: a page with fewer than
     * 10 goods marks no more data.
     */
    private int pageSize = 10;
    /**
     * Both start at 1 and are replaced by the sort-filter callback. endProgress reads orderType to
     * pick which sort button to disable.
     */
    private int orderType = 1;
    private int orderBy = 1;
    /**
     * Layout given to every goods item built from a response. Changing this field alone does not
     * restyle items already loaded; changeViewType does that.
     */
    private GoodsGrid.GoodsGridType viewType = GoodsGrid.GoodsGridType.GRID;
    private BrandGoodsAdapter adapter;
    private int brandId;
    /**
     * Holds the same BrandGoodsGrid objects as the adapter and is read by the span lookup and
     * changeViewType. Each initial response reassigns it rather than clearing it.
     */
    private List<BrandGoodsGrid> goodsGrids = new ArrayList<>();

    private GoodsSortFilterViewGroup sortFilterViewGroup;


    /**
     * Callback for page 1 of a fresh load. onAfter closes the progress dialog that requestInitData
     * opened.
     */
    private SearchService.SearchBrandInfoCallback initCallback = new SearchService.SearchBrandInfoCallback() {
        @Override
        public void onAfter(int id) {
            endProgress();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(SearchBrandInfoResult response, int id) {
            // Kept so showShare can build its text; until this arrives, sharing only shows a
            // toast.
            brandInfo = response;
            setupBrandInfo(response.getName(), response.getCountryId(),
                    response.getSellItemcounts(), response.getBanner(),
                    response.getLogo(), response.getDesc());
            countries = response.getCountries();
            categories = response.getCategories();

            // initState already emptied the old list. The adapter copies these references into its
            // own list, so both lists end up sharing the same objects.
            goodsGrids = new ArrayList<>();
            if (response.getGoodsList() != null) {
                for (SearchResult.Goods item : response.getGoodsList()) {
                    BrandGoodsGrid grid = new BrandGoodsGrid();
                    grid.setType(viewType);
                    grid.setGoods(item);
                    goodsGrids.add(grid);
                }
            }

            adapter.setGoodsGrids(goodsGrids);
            // Fewer than pageSize goods, or none, means the first page is also the last, so the
            // footer switches to its end state at once. setGoodsGrids has just added the footer
            // row this relies on.
            if (response.getGoodsList() == null || response.getGoodsList().size() < pageSize) {
                adapter.setNoMoreData();
            }
        }
    };

    /**
     * Callback for later pages. It shows the loading footer before the request and swaps it for
     * the default or end footer afterwards.
     */
    private SearchService.SearchBrandInfoCallback loadMoreCallback = new SearchService.SearchBrandInfoCallback() {
        @Override
        public void onBefore(Request request, int id) {
            // The footer change is handed to AppController.postToMainThread instead of being made
            // directly inside onBefore.
            AppController.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setLoading();
                }
            });
        }

        @Override
        public void onAfter(int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("TodayHotActivity", "", e);
            //没有数据 就禁止 去上拉加载
            if ("没有数据".equals(e.getMessage())) {
                adapter.setNoMoreData();
            } else {
                adapter.finishLoading();
            }
        }

        @Override
        public void onResponse(SearchBrandInfoResult response, int id) {
            // An empty page ends paging and leaves both lists untouched.
            if (response.getGoodsList() == null || response.getGoodsList().size() <= 0) {
                adapter.setNoMoreData();
            } else {
                List<BrandGoodsGrid> list = new ArrayList<>();
                for (SearchResult.Goods item : response.getGoodsList()) {
                    BrandGoodsGrid grid = new BrandGoodsGrid();
                    grid.setType(viewType);
                    grid.setGoods(item);
                    list.add(grid);
                }

                // Appending to both lists keeps positions aligned: with 10 goods loaded and 10
                // new, the adapter inserts at 10–19 and the span lookup sees 20 entries. A full
                // page of 10 keeps paging open; 1 to 9 goods end it.
                goodsGrids.addAll(list);
                adapter.addGoodsGrids(list);
                if (list.size() < pageSize) {
                    adapter.setNoMoreData();
                } else {
                    adapter.finishLoading();
                }
            }
        }
    };

    private static final String BRAND = "brand";
    private SearchBrandInfoResult brandInfo;
    private AlertDialog loadingDialog;

    /**
     * The brand id travels as an int extra under BRAND.
     */
    public static void newInstance(Context context, int brandId) {
        Intent i = new Intent(context, BrandGoodsActivity.class);
        i.putExtra(BRAND, brandId);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives brand id 0, which is sent to the search service unchanged.
        brandId = getIntent().getIntExtra(BRAND, 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brand_goods);
        setSupportActionBar(binding.toolbar);

        initCartFloatingView(binding.buttonAddCart, binding.buttonAddCartLabel);

        // setupView creates sortFilterViewGroup, so it must run before the next line. No request
        // is made directly here: in this class, requestInitData is called only from the
        // sort-filter onClickListener callback.
        setupView();
        sortFilterViewGroup.onClickTimeOrderButton();
    }


    /**
     * Builds one pager page per URL, each an inflated ViewActivityBinding whose image Glide loads,
     * and replaces the pager adapter. The indicator is attached to the pager after the adapter is
     * set.
     */
    private void setupHeadImage(List<String> headImageUrl) {
        List<View> list = new ArrayList<View>();
        for (int i = 0; i < headImageUrl.size(); i++) {
            ViewActivityBinding binding = ViewActivityBinding.inflate(LayoutInflater.from(BrandGoodsActivity.this));
            Glide.with(AppController.getInstance()).load(headImageUrl.get(i)).into(binding.imageActivity);
            list.add(binding.getRoot());
        }
        topImagePagerAdapter = new HomeHeaderPagerAdapter(list);
        this.binding.topNewsViewPager.setAdapter(topImagePagerAdapter);
        this.binding.indicator.setViewPager(this.binding.topNewsViewPager);
    }


    private void setupView() {

        initCartFloatingActionButton(binding.buttonAddCart, binding.buttonAddCartLabel);
        binding.viewBrandBanner.setVisibility(View.VISIBLE);
        binding.viewBrandInfo.setVisibility(View.VISIBLE);
        binding.viewSearch.setVisibility(View.VISIBLE);

        // Choosing a sort resets pageNo and reloads from page 1 with the new order and layout.
        // Switching only the layout restyles the loaded items without sending a request.
        sortFilterViewGroup = new GoodsSortFilterViewGroup(new GoodsSortFilterViewGroup.OnClickFilter() {
            @Override
            public void onClickListener(int orderType, int orderBy, GoodsGrid.GoodsGridType viewType) {
                pageNo = 1;
                BrandGoodsActivity.this.orderType = orderType;
                BrandGoodsActivity.this.orderBy = orderBy;
                BrandGoodsActivity.this.viewType = viewType;
                requestInitData();
            }

            @Override
            public void onChangeViewType(GoodsGrid.GoodsGridType viewType) {

                BrandGoodsActivity.this.viewType = viewType;
                changeViewType();
            }
        },
                binding.buttonOrderDefault,
                binding.labelOrderDefault, binding.labelOrderDefaultIcon,
                binding.buttonOrderPrice,
                binding.labelOrderPrice, binding.labelOrderPriceIcon,
                binding.buttonOrderSold,
                binding.labelOrderSold, binding.labelOrderSoldIcon,
                binding.buttonChangeView);


        binding.buttonBack.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);
        binding.buttonGoSearch.setOnClickListener(this);
        binding.buttonGoTop.setOnClickListener(this);
        binding.buttonGoCategory.setOnClickListener(this);

        binding.buttonShrinkUp.setOnClickListener(this);
        binding.buttonSpread.setOnClickListener(this);


        binding.searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter on key-down runs the same search as the search button and consumes the
                // event. Key-up events and other keys fall through to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            //执行搜索操作
                            submit();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });


        // Two-column grid: a GRID item takes one span, while a LIST item or the footer takes both.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {

                // Positions past the goods list belong to the footer row, which spans the full
                // width; for example, with 10 goods, position 10 returns 2. An item whose type is
                // neither LIST nor GRID throws.
                if (position >= goodsGrids.size()) {
                    return 2;
                }

                switch (goodsGrids.get(position).getType()) {
                    case LIST:
                        return 2;
                    case GRID:
                        return 1;
                    default:
                        throw new RuntimeException();
                }
            }
        });

        adapter = new BrandGoodsAdapter(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new BrandSpaceGoodsGridDecoration(this));
        // The scroll listener reads the GridLayoutManager back from the RecyclerView, so
        // setLayoutManager must come first.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(
                (GridLayoutManager) binding.recyclerView.getLayoutManager()) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                pageNo = page;
                requestMoreData();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Retypes the shared BrandGoodsGrid objects in place. Because the adapter holds the same
     * objects, notifyDataSetChanged makes it re-read each view type, and the span lookup returns
     * the new widths.
     */
    private void changeViewType() {

        for (BrandGoodsGrid item : goodsGrids) {
            item.setType(viewType);
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * Clears the activity list and calls the adapter's clearData, which also drops the footer row.
     * When the activity list is already empty, neither is cleared.
     */
    private void initState() {
        if (goodsGrids != null && goodsGrids.size() > 0) {
            goodsGrids.clear();
            adapter.clearData();
        }
    }


    private void scrollTop() {
        binding.recyclerView.smoothScrollToPosition(0);


        //通过反射让 AppBarLayout 展开
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.idAppbarlayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        try {
            // AppBarLayout.Behavior's non-public animateOffsetWithDuration is looked up by name
            // and called with offset 0 and a 5000 ms duration. If the method is absent or the call
            // fails, the exception is only printed and the app bar stays as it is.
            Method method = AppBarLayout.Behavior.class.getDeclaredMethod("animateOffsetWithDuration", CoordinatorLayout.class, AppBarLayout.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(behavior, binding.mainView, binding.idAppbarlayout, 0, 5000);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

    /**
     * Clears state and shows the progress dialog before the request. Order, brand and filters come
     * from the fields, but the page number is always 1.
     */
    private void requestInitData() {
        initState();
        startProgress();
        ModelServiceFactory.get(getApplicationContext()).getSearchService().
                searchByBrand(1, pageSize, orderType, orderBy, brandId, getFilterCategories(),
                        getFilterCountries(), getIsSpecialSell(), initCallback);
    }

    /**
     * Requests page pageNo with the current order and filters; loadMoreCallback appends the
     * results.
     */
    private void requestMoreData() {
        ModelServiceFactory.get(getApplicationContext()).getSearchService().
                searchByBrand(pageNo, pageSize, orderType, orderBy, brandId, getFilterCategories(),
                        getFilterCountries(), getIsSpecialSell(), loadMoreCallback);
    }


    /**
     * Called with the response's banner as headImageUrl and its logo as image. The banner becomes
     * the single pager page and the logo fills imageBanner. The country name and image are looked
     * up from countryId through AppController.
     */
    private void setupBrandInfo(String name, int countryId, int sellCount, String headImageUrl, String image, String desc) {

        binding.title.setText(name);
        binding.textBrandName.setText(name);


        Glide.with(AppController.getInstance()).load(image).into(binding.imageBanner);
        //只要1个头部图片
        List<String> list = new ArrayList<>(1);
        list.add(headImageUrl);
        setupHeadImage(list);

        binding.textSoldGoodsCount.setText("在售商品" + sellCount + "个");
        binding.textContent.setText(desc);

        String countryName = AppController.getInstance().getNationalName(countryId);
        String countryImageUrl = AppController.getInstance().getNationalImage(countryId);

        Glide.with(AppController.getInstance()).load(countryImageUrl).into(binding.imageViewNation);
        binding.textNationName.setText(countryName);

    }

    @Override
    public void onClick(View v) {

        // Dispatches by comparing the clicked view's identity against the bound views.
        if (binding.buttonBack == v) {
            finish();
        } else if (binding.buttonGoTop == v) {
            // The go-top button, cart button and cart label are hidden before the scroll starts.
            binding.buttonGoTop.hide();
            binding.buttonAddCart.hide();
            binding.buttonAddCartLabel.setVisibility(View.GONE);
            scrollTop();
        } else if (binding.buttonGoCategory == v) {
            MainActivity.goHome(BrandGoodsActivity.this, 1);
        } else if (binding.buttonSpread == v) {
            // Spread removes the line limit and shrink restores 3 lines. Each swaps which of the
            // two buttons is visible, so only one shows at a time.
            binding.textContent.setMaxLines(Integer.MAX_VALUE);//解除最大行数限制
            binding.textContent.requestLayout();

            binding.buttonSpread.setVisibility(View.GONE);
            binding.buttonShrinkUp.setVisibility(View.VISIBLE);

        } else if (binding.buttonShrinkUp == v) {

            binding.textContent.setMaxLines(3);
            binding.textContent.requestLayout();

            binding.buttonSpread.setVisibility(View.VISIBLE);
            binding.buttonShrinkUp.setVisibility(View.GONE);

        } else if (binding.buttonGoSearch == v) {
            submit();
        } else if (binding.buttonShare == v) {
            showShare();
        }
    }


    private void showShare() {
        // Needs brandInfo from the first response; before it arrives, only a toast is shown. The
        // title and text use the brand name, and the link uses brandId.
        if (brandInfo == null) {
            Toast.makeText(BrandGoodsActivity.this, "无法分享", Toast.LENGTH_SHORT).show();
            return;
        }

        String title = brandInfo.getName() + "－好物商城";
        String linkUrl = "http://store.example/wap/list.html?brand_id=" + brandId;
        String content = "好物商城" + brandInfo.getName() + "品牌馆，100%海外正品，品质改变生活";
        AppController.getInstance().showShare(title, linkUrl, content);
    }

    private void submit() {
        String searchKey = binding.searchEditText.getText().toString();

        // Empty input shows a snackbar and stops. Otherwise the search results page opens for the
        // typed key, with brandId passed as a string and null as the third argument.
        if (TextUtils.isEmpty(searchKey)) {
            Snackbar.make(binding.mainView, getString(R.string.tip_empty_edit_text), Snackbar.LENGTH_SHORT).show();
            return;
        }
        SearchResultActivity.newInstance(BrandGoodsActivity.this,
                searchKey, null, String.valueOf(brandId));
    }

    /**
     * Joins the selected category ids with commas and drops the trailing comma: ids 3 and 7 give
     * "3,7". A null or empty selection gives null rather than an empty string.
     */
    private String getFilterCategories() {
        if (filterCategories != null && filterCategories.size() != 0) {
            String value = "";
            for (SearchResult.Category country : filterCategories) {
                value += country.getId() + ",";
            }
            return value.substring(0, value.length() - 1);
        } else {
            return null;
        }
    }

    /**
     * Same join for country ids; for example, a single country with id 5 gives "5".
     */
    private String getFilterCountries() {
        if (filterCountries != null && filterCountries.size() != 0) {
            String value = "";
            for (Country country : filterCountries) {
                value += country.getId() + ",";
            }
            return value.substring(0, value.length() - 1);
        } else {
            return null;
        }
    }

    /**
     * Yields Boolean TRUE when the flag is set and null otherwise, never false.
     */
    private Boolean getIsSpecialSell() {
        return isSpecialSell ? true : null;
    }

    /**
     * categories and countries are taken from each initial response. filterCategories,
     * filterCountries and isSpecialSell feed the request parameters.
     */
    private List<SearchResult.Category> categories;
    private List<Country> countries;
    private List<Country> filterCountries;
    private List<SearchResult.Category> filterCategories;
    private boolean isSpecialSell = false;

    private void startProgress() {
        showLoadingDialog();
    }

    private void showLoadingDialog() {
        // The dialog is built once and reused by later loads; only the show call runs every time.
        if (loadingDialog == null) {
            loadingDialog = AlertDialogUtils.createCancelableProgressDialog(this,
                    R.string.label_progress_loading);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
        }

            AlertDialogUtils.showProgressDialog(loadingDialog);
    }


    /**
     * After closing the dialog, disables the sort button matching orderType: 2 disables the sold
     * button, 1 the default button, and any other value leaves both enabled.
     */
    private void endProgress() {
        dismissLoadingDialog();

        if (orderType == 2) {
            binding.buttonOrderSold.setEnabled(false);
        } else if (orderType == 1) {
            binding.buttonOrderDefault.setEnabled(false);
        }
    }

    private void dismissLoadingDialog() {
        Log.e("Third", "dismissLoadingDialog");
        // Does nothing if no dialog was ever created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
