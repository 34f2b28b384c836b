/*
 * Shows product search results for a keyword, optionally limited to a shop or a brand, taken from
 * the launch intent. A search loads page one through initCallback, and scrolling appends further
 * pages through loadMoreCallback. Each loaded page also adds to the brand, category and country
 * options that the filter dialog offers. A sort change or a new keyword restarts from page one and
 * bumps searchGeneration, so that late load-more replies are ignored. goodsGrids holds the same
 * rows as the adapter and decides each row's span, so both must change together. onCreate must
 * build the binding and call setupView before any request, since every callback touches binding
 * and adapter.
 */
package com.mitano.shiboat.ui.search;

import okhttp3.Call;
import okhttp3.Request;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Country;
import com.mitano.shiboat.bean.SearchResult;
import com.mitano.shiboat.databinding.ActivitySearchResultBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.SearchService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.widget.EndlessRecyclerViewScrollListener;
import com.mitano.shiboat.widget.GoodsSortFilterViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by newInstance and read in onCreate; all three values travel as
     * strings, and BRAND_ID must parse as an int when present.
     */
    public static final String KEYWORD = "keyword";
    public static final String SHOP_ID = "shop_id";
    public static final String BRAND_ID = "brand_id";

    /**
     * Applied to every GoodsGrid created from a response; getSpanSize turns LIST into a full-width
     * row and GRID into a half-width cell.
     */
    private com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType viewType = com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType.GRID;

    private GoodsSortFilterViewGroup sortFilterViewGroup;
    /**
     * Set from the scroll listener's page number before each load-more request; first-page
     * requests ask for page 1 explicitly and ignore it.
     */
    private int pageNo = 1;
    /**
     * Also the end-of-data threshold: a page returning 7 items when 10 were asked for marks the
     * adapter as having no more data.
     */
    private int pageSize = 10;
    /**
     * Sent with every request; endProgress also reads it to disable the button for the current
     * sort (1 default, 2 sold).
     */
    private int orderType = 1;
    private int orderBy = 1;
    private String keyword;
    private String shopId;
    private String brandId;
    private ActivitySearchResultBinding binding;
    /**
     * Must hold the same rows, in the same order, as the adapter, because the span lookup indexes
     * into it by adapter position.
     */
    private List<GoodsGrid> goodsGrids = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * Non-null only when a brand id was passed in; it is then sent as a one-brand filter with
     * every request.
     */
    private List<SearchResult.Brand> singleBrand;

    /**
     * Filter options gathered from responses: a first page replaces them, later pages merge into
     * them, and the filter dialog receives them.
     */
    private List<SearchResult.Brand> brands;
    private List<SearchResult.Category> categories;

    private List<Country> countries;

    /**
     * Incremented at the start of each new search; each load-more request captures the value and
     * drops its reply if the value has since changed.
     */
    private int searchGeneration;

    /**
     * Handles the first page of a search: an error, a missing list or an empty list shows the
     * no-result view instead of the grid, and onAfter hides the progress dialog in every case.
     */
    private SearchService.SearchResultCallback initCallback = new SearchService.SearchResultCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            initNoResultView();
        }

        @Override
        public void onResponse(SearchResult response, int id) {
            if (response.getGoodsList() == null || response.getGoodsList().size() == 0) {
                initNoResultView();
            } else {
                brands = response.getBrands();
                categories = response.getCategories();
                countries = response.getCountries();
                // A new list is built rather than cleared, and the adapter is handed this list, so
                // the field and the adapter's rows start out equal.
                goodsGrids = new ArrayList<>();
                for (SearchResult.Goods goods : response.getGoodsList()) {
                    GoodsGrid grid = new GoodsGrid();
                    grid.setType(viewType);
                    grid.setGoods(goods);
                    goodsGrids.add(grid);
                }
                adapter.setGoodsGrids(goodsGrids);
                // A short first page means the adapter is told at once that nothing more will
                // load.
                if (response.getGoodsList().size() < pageSize) {
                    adapter.setNoMoreData();
                }
            }
        }

        @Override
        public void onAfter(int id) {
            endProgress();
        }
    };

    /**
     * Any of the three values may be null; a null brandId means no brand filter is applied.
     */
    public static void newInstance(final Context context, String keyword
            , String shopId, String brandId) {
        Intent starter = new Intent(context, SearchResultActivity.class);
        starter.putExtra(KEYWORD, keyword);
        starter.putExtra(SHOP_ID, shopId);
        starter.putExtra(BRAND_ID, brandId);
        context.startActivity(starter);
    }

    /**
     * 请求数据
     */
    private void requestInitData() {
        // initState clears the old rows before the progress dialog shows, so a new sort or keyword
        // never mixes with the previous results. Pages still loading for an earlier search are
        // dropped when they arrive.
        searchGeneration++;
        initState();
        startProgress();
        // Logged-out users search with a null user id.
        String userId = SessionManager.getInstance().isLoggedIn() ? String.valueOf(SessionManager.getInstance().getUserId()) : null;
        // Always requests page 1, whatever pageNo holds, and passes singleBrand as the brand
        // filter.
        ModelServiceFactory.get(getApplicationContext()).getSearchService().search(1, pageSize, orderType
                , orderBy, keyword, userId, shopId, null, singleBrand, null, false, initCallback);
    }

    /**
     * Shared handler for appended pages; it is reached only through the wrapper built in
     * requestMoreData, which screens out replies from older searches.
     */
    private SearchService.SearchResultCallback loadMoreCallback
            = new SearchService.SearchResultCallback() {

        @Override
        public void onBefore(Request request, int id) {
            // The adapter's loading state is changed by a task posted to the main thread, not
            // directly inside onBefore.
            AppController.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setLoading();
                }
            });

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("SearchResultActivity", "", e);
            // An error whose message is exactly this text ends paging; any other error only clears
            // the loading state, so a later scroll can retry.
            if ("没有此信息".equals(e.getMessage())) {
                adapter.setNoMoreData();
            } else {
                adapter.finishLoading();
            }
        }

        @Override
        public void onResponse(SearchResult response, int id) {
            if (response.getGoodsList() != null && response.getGoodsList().size() > 0) {
                List<GoodsGrid> grids = new ArrayList<>();
                for (SearchResult.Goods goods : response.getGoodsList()) {
                    GoodsGrid grid = new GoodsGrid();
                    grid.setType(viewType);
                    grid.setGoods(goods);
                    grids.add(grid);
                }
                // Rows are appended to both the field and the adapter so the span lookup stays
                // aligned with adapter positions.
                goodsGrids.addAll(grids);
                adapter.addGoodsGrids(grids);
                if (grids.size() < pageSize) {
                    adapter.setNoMoreData();
                } else {
                    adapter.finishLoading();
                }
            } else {
                adapter.setNoMoreData();
            }

            // Filter options are merged even when the page brought no goods.
            handleFilters(response);

        }
    };

    /**
     * 加载更多
     */
    private void requestMoreData() {
        String userId = SessionManager.getInstance().isLoggedIn() ? String.valueOf(SessionManager.getInstance().getUserId()) : null;
        // Captured at request time and compared with the field when the reply arrives; a new
        // search in between makes the two differ.
        final int generation = searchGeneration;
        ModelServiceFactory.get(getApplicationContext()).getSearchService().search(pageNo, pageSize, orderType
                , orderBy, keyword, userId, shopId, null, singleBrand, null, false, new SearchService.SearchResultCallback() {

            @Override
            public void onBefore(Request request, int id) {
                // onBefore is forwarded without the generation check, so the loading footer
                // appears even for a request that a newer search will overrule.
                loadMoreCallback.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation == searchGeneration) {
                    loadMoreCallback.onError(call, e, id);
                }
            }

            @Override
            public void onResponse(SearchResult response, int id) {
                if (generation == searchGeneration) {
                    loadMoreCallback.onResponse(response, id);
                }
            }
        });
    }

    /**
     * Merges the filter options of a loaded page into the known brands, countries and categories,
     * skipping entries whose id is already present.
     */
    private void handleFilters(SearchResult result) {
        // The first non-null list from a response is adopted as it is; later ones are merged by a
        // linear id scan per entry, so a brand with id 5 already in brands is not added again.
        if (result.getBrands() != null) {
            if (brands == null) {
                brands = result.getBrands();
            } else {
                for (SearchResult.Brand brand : result.getBrands()) {
                    boolean exists = false;
                    for (SearchResult.Brand existing : brands) {
                        if (brand.getId() == existing.getId()) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        brands.add(brand);
                    }
                }
            }
        }
        if (result.getCountries() != null) {
            if (countries == null) {
                countries = result.getCountries();
            } else {
                for (Country country : result.getCountries()) {
                    boolean exists = false;
                    for (Country existing : countries) {
                        if (country.getId() == existing.getId()) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        countries.add(country);
                    }
                }
            }
        }
        if (result.getCategories() != null) {
            if (categories == null) {
                categories = result.getCategories();
            } else {
                for (SearchResult.Category category : result.getCategories()) {
                    boolean exists = false;
                    for (SearchResult.Category existing : categories) {
                        if (category.getId() == existing.getId()) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        categories.add(category);
                    }
                }
            }
        }
    }

    /**
     * Only orderType 1 and 2 disable a sort button here; any other value leaves both buttons as
     * they are.
     */
    private void endProgress() {
        dismissProgressDialog();
        if (orderType == 2) {
            binding.buttonOrderSold.setEnabled(false);
        } else if (orderType == 1) {
            binding.buttonOrderDefault.setEnabled(false);
        }
    }

    private void startProgress() {
        showProgressDialog();
    }

    /**
     * The adapter is cleared only when rows exist, which keeps the no-op case from notifying the
     * adapter.
     */
    private void initState() {
        initHasResultView();
        if (goodsGrids != null && goodsGrids.size() > 0) {
            goodsGrids.clear();
            adapter.clearData();
        }
    }

    private void setupView() {

        initCartFloatingActionButton(binding.buttonAddCart, binding.buttonAddCartLabel);

        sortFilterViewGroup
                = new GoodsSortFilterViewGroup(new GoodsSortFilterViewGroup.OnClickFilter() {

            @Override
            public void onClickListener(int newOrderType, int newOrderBy, com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType type) {
                // Resetting pageNo, the order and the view type before requestInitData makes the
                // new search start from page 1 under the chosen sort.
                pageNo = 1;
                orderType = newOrderType;
                orderBy = newOrderBy;
                viewType = type;
                requestInitData();
            }

            @Override
            public void onChangeViewType(com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType type) {
                // Only re-tags the loaded rows and redraws them; no request is made.
                viewType = type;
                changeViewType();
            }
        }, binding.buttonOrderDefault, binding.labelOrderDefault, binding.labelOrderDefaultIcon,
                binding.buttonOrderPrice, binding.labelOrderPrice, binding.labelOrderPriceIcon,
                binding.buttonOrderSold, binding.labelOrderSold, binding.labelOrderSoldIcon,
                binding.buttonChangeView);

        binding.buttonBack.setOnClickListener(this);
        binding.buttonGoTop.setOnClickListener(this);
        binding.buttonFilter.setOnClickListener(this);
        binding.buttonSearch.setOnClickListener(this);

        binding.searchEditText.setText(keyword);

        // Two spans per row: GRID rows take one span each, LIST rows take both.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Positions beyond the loaded rows, such as a loading or end footer kept by the
                // adapter, span the full width.
                if (position >= goodsGrids.size()) {
                    return 2;
                }
                GoodsGrid grid = goodsGrids.get(position);
                int ret;

                switch (grid.getType()) {
                    case LIST:
                        ret = 2;
                        break;

                    case GRID:
                        ret = 1;
                        break;
                    // Any type other than LIST or GRID throws, so a new GoodsGridType value needs
                    // a case here.
                    default:
                        throw new RuntimeException();
                }

                return ret;
            }
        });

        adapter = new GoodsAdapter(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpaceGoodsGridDecoration(this));

        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener
                ((GridLayoutManager) binding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener supplies the page to load next; pageNo holds it so requestMoreData
                // sends that page.
                pageNo = page;
                requestMoreData();
            }

        });

        // The adapter is attached last, after the layout manager, decoration and scroll listener
        // are set up.
        binding.recyclerView.setAdapter(adapter);

    }

    /**
     * Changes the type on the same GoodsGrid objects the adapter holds, then redraws every row so
     * the span lookup and decoration see the new type.
     */
    private void changeViewType() {
        for (GoodsGrid grid : goodsGrids) {
            grid.setType(viewType);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        keyword = intent.getStringExtra(KEYWORD);
        shopId = intent.getStringExtra(SHOP_ID);
        brandId = intent.getStringExtra(BRAND_ID);

        // Integer.parseInt throws NumberFormatException when the brand id is not numeric, which
        // stops onCreate.
        if (brandId != null) {
            SearchResult.Brand brand = new SearchResult.Brand();
            brand.setId(Integer.parseInt(brandId));
            singleBrand = new ArrayList<>(1);
            singleBrand.add(brand);
        }

        // The binding must exist before setupView and the first request, since every later step
        // reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
        initCartFloatingView(binding.buttonAddCart, binding.buttonAddCartLabel);
        setSupportActionBar(binding.toolbar);
        setupView();
        // Runs last, after the adapter exists; searches start from the sort bar's onClickListener
        // callback or from the search button.
        sortFilterViewGroup.onClickTimeOrderButton();
    }

    private void initHasResultView() {
        binding.noResultView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void initNoResultView() {
        binding.noResultView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    public List<SearchResult.Brand> getBrands() {
        return brands;
    }

    public List<SearchResult.Category> getCategories() {
        return categories;
    }

    public List<Country> getCountries() {
        return countries;
    }

    @Override
    public void onClick(View v) {
        if (binding.buttonBack == v) {
            finish();
        } else if (binding.buttonGoTop == v) {
            // The go-top button and the cart buttons are hidden before the scroll starts.
            binding.buttonGoTop.hide();
            binding.buttonAddCart.hide();
            binding.buttonAddCartLabel.setVisibility(View.GONE);
            scrollTop();
        } else if (binding.buttonFilter == v) {
            // The dialog receives the current option lists, which are still null before any page
            // has loaded; on submit, a separate filtered-results activity opens with the same
            // keyword, shop and brand plus the chosen options.
            showDialogFragment(FilterSearchResultFragment.newInstance(new FilterSearchResultFragment.OnSubmitListener() {

                @Override
                public void onSubmit(boolean sortBy, ArrayList<SearchResult.Brand> brands
                        , ArrayList<SearchResult.Category> categories, ArrayList<Country> countries) {
                    FilterSearchResultActivity.newInstance(SearchResultActivity.this, getKeyword(),
                            shopId, brandId, sortBy, countries, brands, categories);
                }
            }, getBrands(), getCategories(), getCountries()));
        } else if (binding.buttonSearch == v) {
            String keyword = binding.searchEditText.getText().toString();

            // An empty search box shows a snackbar and sends no request.
            if (TextUtils.isEmpty(keyword)) {
                Snackbar.make(binding.mainView, getString(R.string.tip_empty_edit_text), Snackbar.LENGTH_SHORT).show();
            } else {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Only the keyword changes; the current sort order and view type carry into the
                // new search.
                this.keyword = keyword;
                requestInitData();
            }

        }
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * 滚到顶部
     */
    private void scrollTop() {
        // Besides scrolling the list, this calls the app bar behavior's non-public
        // animateOffsetWithDuration by reflection, passing 0 and 5000, to move the app bar back to
        // offset 0. If the method is missing or the call fails, the stack trace is only printed
        // and the list still scrolls.
        binding.recyclerView.smoothScrollToPosition(0);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding
                .idAppbarlayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        try {
            Method animOffset = AppBarLayout.Behavior.class
                    .getDeclaredMethod("animateOffsetWithDuration", CoordinatorLayout.class, AppBarLayout.class, int.class, int.class);
            animOffset.setAccessible(true);
            animOffset.invoke(behavior, binding.mainView, binding.idAppbarlayout, 0, 5000);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
