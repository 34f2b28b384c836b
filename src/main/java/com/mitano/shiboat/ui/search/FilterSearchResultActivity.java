/*
 * Runs a paged goods search with the filters fixed at launch, showing the goods in a two-column
 * grid or a full-width list. search builds every request from the fields keyword, shopId, sort
 * order and filters. requestInitData clears the list and asks for page 1 through initCallback, and
 * the scroll listener asks for later pages through loadMoreCallback. goodsGrids mirrors the
 * adapter's items because the span lookup and the view-type switch read it. The sort bar and the
 * search button change those fields and start again from page 1.
 */
package com.mitano.shiboat.ui.search;

import okhttp3.Call;
import okhttp3.Request;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.mitano.shiboat.databinding.ActivityFilterSearchResultBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.SearchService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType;
import com.mitano.shiboat.widget.EndlessRecyclerViewScrollListener;
import com.mitano.shiboat.widget.GoodsSortFilterViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results of SearchResultActivity again, narrowed by the choice made in
 * FilterSearchResultFragment: brands, categories, countries and the special-selling flag go with
 * every page request.
 */
public class FilterSearchResultActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * These are the extra keys of this screen; keyword, shop id and brand id use the keys of
     * SearchResultActivity.
     */
    private static final String SORT_BY = "sort_by";
    private static final String COUNTRIES = "countries";
    private static final String BRANDS = "brands";
    private static final String CATEGORIES = "categories";

    private GoodsGridType viewType = GoodsGridType.GRID;
    private GoodsSortFilterViewGroup sortFilterViewGroup;
    /**
     * Both callbacks treat a page shorter than pageSize as the last one.
     */
    private int pageSize = 10;
    /**
     * orderType and orderBy start at 1 and are replaced by the sort bar's choice before each fresh
     * search.
     */
    private int orderType = 1;
    private int orderBy = 1;
    private String keyword;
    private String shopId;
    private boolean sortBy;
    private List<Country> countries;
    private List<SearchResult.Brand> brands;
    private List<SearchResult.Category> categories;
    private ActivityFilterSearchResultBinding binding;
    /**
     * This list starts empty and is replaced or extended together with the adapter's items; the
     * span lookup reads it, so the two must stay in step.
     */
    private List<GoodsGrid> goodsGrids = new ArrayList<>();
    private GoodsAdapter adapter;

    /**
     * keyword, shopId and brandId as in SearchResultActivity.newInstance; a brandId is used only
     * when no brand was chosen in the filter.
     */
    public static void newInstance(Context context, String keyword, String shopId, String brandId, boolean sortBy,
                                   ArrayList<Country> countries, ArrayList<SearchResult.Brand> brands,
                                   ArrayList<SearchResult.Category> categories) {
        // The lists are typed ArrayList so they go in as Serializable extras; onCreate casts them
        // back.
        Intent starter = new Intent(context, FilterSearchResultActivity.class);
        starter.putExtra(SearchResultActivity.KEYWORD, keyword);
        starter.putExtra(SearchResultActivity.SHOP_ID, shopId);
        starter.putExtra(SearchResultActivity.BRAND_ID, brandId);
        starter.putExtra(SORT_BY, sortBy);
        starter.putExtra(COUNTRIES, countries);
        starter.putExtra(BRANDS, brands);
        starter.putExtra(CATEGORIES, categories);
        context.startActivity(starter);
    }

    /**
     * Handles page 1: an error or an empty list shows the no-result view instead of the grid.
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
                // The list is replaced rather than extended because requestInitData has already
                // cleared the old results; with pageSize 10, for example, a first page of 7 goods
                // fills the grid and ends paging at once.
                goodsGrids = toGrids(response.getGoodsList());
                adapter.setGoodsGrids(goodsGrids);
                if (response.getGoodsList().size() < pageSize) {
                    adapter.setNoMoreData();
                }
            }
        }

        @Override
        public void onAfter(int id) {
            dismissProgressDialog();
        }
    };

    /**
     * Handles the pages after the first; each result is appended to goodsGrids and to the adapter
     * alike.
     */
    private SearchService.SearchResultCallback loadMoreCallback = new SearchService.SearchResultCallback() {
        @Override
        public void onBefore(Request request, int id) {
            // The loading footer is switched on through AppController's post to the main thread
            // rather than set here directly.
            AppController.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setLoading();
                }
            });
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("FilterSearchResult", "", e);
            // An error with this server message means there are no further pages, so paging ends;
            // any other error only removes the loading footer.
            if ("没有此信息".equals(e.getMessage())) {
                adapter.setNoMoreData();
            } else {
                adapter.finishLoading();
            }
        }

        @Override
        public void onResponse(SearchResult response, int id) {
            if (response.getGoodsList() != null && response.getGoodsList().size() > 0) {
                List<GoodsGrid> grids = toGrids(response.getGoodsList());
                goodsGrids.addAll(grids);
                adapter.addGoodsGrids(grids);
                // Example: with pageSize 10, a page of 10 keeps paging open, a page of 4 ends it,
                // and an empty page ends it too.
                if (grids.size() < pageSize) {
                    adapter.setNoMoreData();
                } else {
                    adapter.finishLoading();
                }
            } else {
                adapter.setNoMoreData();
            }
        }
    };

    /**
     * Every new row takes the current viewType, so appended pages match the layout the user chose.
     */
    private List<GoodsGrid> toGrids(List<SearchResult.Goods> goodsList) {
        List<GoodsGrid> grids = new ArrayList<>();
        for (SearchResult.Goods goods : goodsList) {
            GoodsGrid grid = new GoodsGrid();
            grid.setType(viewType);
            grid.setGoods(goods);
            grids.add(grid);
        }
        return grids;
    }

    private void search(int page, SearchService.SearchResultCallback callback) {
        // A logged-out user searches with a null user id instead of being sent to log in.
        String userId = SessionManager.getInstance().isLoggedIn() ? String.valueOf(SessionManager.getInstance().getUserId()) : null;
        ModelServiceFactory.get(getApplicationContext()).getSearchService().search(page, pageSize, orderType,
                orderBy, keyword, userId, shopId, countries, brands, categories, sortBy, callback);
    }

    private void requestInitData() {
        binding.noResultView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // The list is cleared only when something was shown, and goodsGrids and the adapter are
        // cleared together so the span lookup stays in step.
        if (goodsGrids.size() > 0) {
            goodsGrids.clear();
            adapter.clearData();
        }
        showProgressDialog();
        // initCallback.onAfter closes the progress dialog opened here, whether the request
        // succeeds or fails.
        search(1, initCallback);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        keyword = intent.getStringExtra(SearchResultActivity.KEYWORD);
        shopId = intent.getStringExtra(SearchResultActivity.SHOP_ID);
        String brandId = intent.getStringExtra(SearchResultActivity.BRAND_ID);
        sortBy = intent.getBooleanExtra(SORT_BY, false);
        // These casts are unchecked, hence the annotation; a missing extra leaves the list null,
        // and that null goes on to every search.
        countries = (List<Country>) intent.getSerializableExtra(COUNTRIES);
        brands = (List<SearchResult.Brand>) intent.getSerializableExtra(BRANDS);
        categories = (List<SearchResult.Category>) intent.getSerializableExtra(CATEGORIES);
        // The fallback brand carries only an id; brandId must be a decimal integer string, or
        // Integer.parseInt throws.
        if ((brands == null || brands.size() == 0) && brandId != null) {
            SearchResult.Brand brand = new SearchResult.Brand();
            brand.setId(Integer.parseInt(brandId));
            brands = new ArrayList<>(1);
            brands.add(brand);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_search_result);
        initCartFloatingView(binding.buttonAddCart, binding.buttonAddCartLabel);
        setSupportActionBar(binding.toolbar);
        setupView();
        // onCreate makes no request of its own apart from what this call triggers; requestInitData
        // is reached only through the sort bar's onClickListener or through the search button.
        sortFilterViewGroup.onClickTimeOrderButton();
    }

    private void setupView() {
        initCartFloatingActionButton(binding.buttonAddCart, binding.buttonAddCartLabel);
        // Any change of sort starts again from page 1, while a view-type change only relabels the
        // loaded rows and redraws them.
        sortFilterViewGroup = new GoodsSortFilterViewGroup(new GoodsSortFilterViewGroup.OnClickFilter() {
            @Override
            public void onClickListener(int newOrderType, int newOrderBy, GoodsGridType type) {
                orderType = newOrderType;
                orderBy = newOrderBy;
                viewType = type;
                requestInitData();
            }

            @Override
            public void onChangeViewType(GoodsGridType type) {
                viewType = type;
                // Rows keep their goods and change only their type, so no request is needed.
                for (GoodsGrid grid : goodsGrids) {
                    grid.setType(viewType);
                }
                adapter.notifyDataSetChanged();
            }
        }, binding.buttonOrderDefault, binding.labelOrderDefault, binding.labelOrderDefaultIcon,
                binding.buttonOrderPrice, binding.labelOrderPrice, binding.labelOrderPriceIcon,
                binding.buttonOrderSold, binding.labelOrderSold, binding.labelOrderSoldIcon,
                binding.buttonChangeView);

        binding.buttonBack.setOnClickListener(this);
        binding.buttonGoTop.setOnClickListener(this);
        binding.buttonSearch.setOnClickListener(this);
        binding.searchEditText.setText(keyword);

        // The grid has two spans: a GRID row takes one, so two goods share a line, and a LIST row
        // takes both.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Any adapter position past goodsGrids is not a goods row, so it takes the full
                // width.
                if (position >= goodsGrids.size()) {
                    return 2;
                }
                return goodsGrids.get(position).getType() == GoodsGridType.LIST ? 2 : 1;
            }
        });
        adapter = new GoodsAdapter(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpaceGoodsGridDecoration(this));
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The scroll listener counts the page number; the result goes through
                // loadMoreCallback, which appends it.
                search(page, loadMoreCallback);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void initNoResultView() {
        binding.noResultView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (binding.buttonBack == v) {
            finish();
        } else if (binding.buttonGoTop == v) {
            // Hides the floating buttons, scrolls back to the first row and reopens the app bar.
            binding.buttonGoTop.hide();
            binding.buttonAddCart.hide();
            binding.buttonAddCartLabel.setVisibility(View.GONE);
            binding.recyclerView.smoothScrollToPosition(0);
            binding.idAppbarlayout.setExpanded(true, true);
        } else if (binding.buttonSearch == v) {
            // This local keyword shadows the field, and the field changes only once the text is
            // known to be non-empty.
            String keyword = binding.searchEditText.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                Snackbar.make(binding.mainView, getString(R.string.tip_empty_edit_text), Snackbar.LENGTH_SHORT).show();
            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard closes before the new search starts again from page 1 with the same
                // filters and sort.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                this.keyword = keyword;
                requestInitData();
            }
        }
    }
}
