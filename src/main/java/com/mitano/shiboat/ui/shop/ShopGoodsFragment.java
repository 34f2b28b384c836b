/*
 * Shows one shop's goods in a two-column RecyclerView, loaded page by page from ShopService and
 * sorted by the options in a ShopGoodsSortFilterViewGroup. A sort choice resets to page 1 and
 * calls requestInitData, whose callback either replaces the rows or shows the no-result view.
 * Scrolling near the end calls requestMoreData, whose callback appends rows and tells the adapter
 * whether more pages may follow. goodsGrids mirrors the rows handed to the adapter, so the span
 * lookup and view-type switching see the same positions. The binding and the sort group are built
 * in onCreateView, before any request callback can touch them.
 */
package com.mitano.shiboat.ui.shop;

import okhttp3.Call;
import okhttp3.Request;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.ShopGoodsResult;
import com.mitano.shiboat.bean.ShopInfoResult;
import com.mitano.shiboat.databinding.FragmentShopGoodsBinding;
import com.mitano.shiboat.request.ShopService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.todaysell.GoodsGrid;
import com.mitano.shiboat.widget.EndlessRecyclerViewScrollListener;
import com.mitano.shiboat.widget.ShopGoodsSortFilterViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsFragment extends DefaultFragment {
    /**
     * Bundle key under which newInstance stores the shop id that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Shop id as text; every request parses it with Integer.parseInt, so it must hold a decimal
     * integer or a NumberFormatException is thrown.
     */
    private String shopId;
    /**
     * Page requested by load-more; it is set from the scroll listener's page count and goes back
     * to 1 on each new sort.
     */
    private int pageNo = 1;
    /**
     * Fixed page size; a page shorter than this marks the end of the data.
     */
    private int pageSize = 10;
    /**
     * Sort settings sent with each request; they start at 1, which endProgress treats as the
     * composite order.
     */
    private int orderType = 1;
    private int orderBy = 1;
    private ShopGoodsSortFilterViewGroup sortFilterViewGroup;
    private FragmentShopGoodsBinding binding;
    /**
     * Layout given to every new row, and to the existing rows when the user toggles the view.
     */
    private GoodsGrid.GoodsGridType viewType = GoodsGrid.GoodsGridType.GRID;
    private ShopGoodsAdapter adapter;
    /**
     * Rows currently shown, in the same order as the adapter's data; an initial load replaces it
     * and load-more extends it.
     */
    private List<ShopGoodsGrid> goodsGrids = new ArrayList<>();

    /**
     * The argument is the shop id, which is later parsed as an integer.
     */
    public static ShopGoodsFragment newInstance(String param1) {
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getString(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentShopGoodsBinding.inflate(inflater, container, false);
        setupView();
        // sortFilterViewGroup is created in setupView, so this call must follow it; it selects the
        // composite order before the view is returned.
        sortFilterViewGroup.onClickCompositeOrderButton();
        return binding.getRoot();
    }


    private void setupView() {
        sortFilterViewGroup = new ShopGoodsSortFilterViewGroup(new ShopGoodsSortFilterViewGroup.OnClickFilter() {
            @Override
            public void onClickListener(int orderType, int orderBy, GoodsGrid.GoodsGridType type) {
                // A new sort starts over from the first page and keeps the layout that the group
                // reports.
                pageNo = 1;
                ShopGoodsFragment.this.orderBy = orderBy;
                ShopGoodsFragment.this.orderType = orderType;
                viewType = type;
                requestInitData();
            }

            @Override
            public void onChangeViewType(GoodsGrid.GoodsGridType type) {
                // Only the layout changes, so rows are re-typed in place without a new request.
                viewType = type;
                changeViewType();
            }
        }, binding.buttonOrderComposite, binding.labelOrderComposite,
                binding.labelOrderCompositeIcon, binding.buttonOrderTime, binding.labelOrderTime,
                binding.labelOrderTimeIcon, binding.buttonOrderPrice, binding.labelOrderPrice,
                binding.labelOrderPriceIcon, binding.buttonOrderSold, binding.labelOrderSold,
                binding.labelOrderSoldIcon, binding.buttonChangeView);

        // Two spans per line: a GRID row takes one span, so two goods share a line, and a LIST row
        // takes both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the goods rows, which the adapter may show after them, get the
                // full width of two spans.
                if (position >= goodsGrids.size()) {
                    return 2;
                }

                switch (goodsGrids.get(position).getType()) {
                    case GRID:
                        return 1;
                    case LIST:
                        return 2;
                    default:
                        // Any type other than GRID or LIST fails here with an exception.
                        throw new RuntimeException();

                }
            }
        });
        adapter = new ShopGoodsAdapter(getContext());
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(new SpaceGoodsGridDecoration(getContext()));
        // The listener is given the GridLayoutManager set just above, so setLayoutManager must run
        // first; it reports the next page number when the user nears the end.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener((GridLayoutManager) binding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                pageNo = page;
                requestMoreData();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Rewrites the type of every row and refreshes the whole list, so the span lookup regroups
     * them; switching GRID to LIST turns two goods per line into one.
     */
    private void changeViewType() {
        for (ShopGoodsGrid shopGoodsGrid : goodsGrids) {
            shopGoodsGrid.setType(viewType);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the current pageNo and sort, and appends the result through loadMoreCallback.
     */
    private void requestMoreData() {
        ModelServiceFactory.get(getContext()).getShopService()
                .getShopGoods(Integer.parseInt(shopId), pageNo, pageSize, orderType, orderBy, loadMoreCallback);
    }

    /**
     * Always asks for page 1. Old rows are cleared and the progress dialog is shown before the
     * request, and initCallback's onAfter dismisses it.
     */
    private void requestInitData() {
        initState();
        startProgress();
        ModelServiceFactory.get(getContext()).getShopService()
                .getShopGoods(Integer.parseInt(shopId), 1, pageSize, orderType, orderBy, initCallback);
    }

    private ShopService.ShopGoodsResultCallback initCallback = new ShopService.ShopGoodsResultCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The error goes to the hosting DefaultActivity only while the fragment is attached.
            if (getActivity() != null) {
                ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
            }
        }

        @Override
        public void onResponse(ShopGoodsResult response, int id) {
            // An empty first page replaces the list with the no-result view, and a later
            // non-empty load shows the list again.
            if (response.getGoodses() == null || response.getGoodses().size() == 0) {
                initNoResultView();
            } else {
                // A fresh list is built so rows from an earlier sort are not kept; each row takes
                // the current layout.
                goodsGrids = new ArrayList<>();
                for (ShopInfoResult.Goods mGoods : response.getGoodses()) {
                    ShopGoodsGrid mGrid = new ShopGoodsGrid();
                    mGrid.setType(viewType);
                    mGrid.setGoods(mGoods);
                    goodsGrids.add(mGrid);
                }
                binding.noResultView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                adapter.setGoodsGrids(goodsGrids);
                // With a page size of 10, a first page of 7 goods means nothing more to load, so
                // the adapter is told at once.
                if (response.getGoodses().size() < pageSize) {
                    adapter.setNoMoreData();
                }
            }
        }

        @Override
        public void onAfter(int id) {
            // Runs after both success and error, so the dialog closes and the selected sort button
            // is disabled either way.
            endProgress();
        }
    };

    private ShopService.ShopGoodsResultCallback loadMoreCallback = new ShopService.ShopGoodsResultCallback() {
        @Override
        public void onBefore(Request request, int id) {
            // The adapter change is posted to the main thread, since RecyclerView updates belong
            // on the UI thread and this callback is not assumed to run there.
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
            // The server reports the end of the data as an error carrying this message. A null
            // message is treated as any other error.
            if ("没有此信息".equals(e.getMessage())) {
                adapter.setNoMoreData();
            } else {
                adapter.finishLoading();
            }
        }

        @Override
        public void onResponse(ShopGoodsResult response, int id) {
            if (response.getGoodses() != null && response.getGoodses().size() > 0) {
                List<ShopGoodsGrid> mList = new ArrayList<>();
                for (ShopInfoResult.Goods mGoods : response.getGoodses()) {
                    ShopGoodsGrid mGrid = new ShopGoodsGrid();
                    mGrid.setType(viewType);
                    mGrid.setGoods(mGoods);
                    mList.add(mGrid);
                }
                // The fragment's list and the adapter get the same new rows, so positions stay
                // aligned for the span lookup.
                goodsGrids.addAll(mList);
                adapter.addGoodsGrids(mList);
                // A full page of 10 leaves loading open for the next page; a page of 4 goods ends
                // the list.
                if (mList.size() < pageSize) {//判断是否加载完成
                    adapter.setNoMoreData();
                } else {
                    adapter.finishLoading();
                }
            } else {
                // An empty or missing page stops the loading state and marks the data as finished.
                adapter.finishLoading();
                adapter.setNoMoreData();
            }
        }
    };

    private void initNoResultView() {
        binding.noResultView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    private void endProgress() {
        if (getActivity() != null) {
            ((DefaultActivity) getActivity()).dismissProgressDialog();
        }
        // Disable the button of the currently selected sort order
        if (orderType == 2) {
            binding.buttonOrderSold.setEnabled(false);
        } else if (orderType == 3) {
            binding.buttonOrderTime.setEnabled(false);
        } else if (orderType == 1) {
            binding.buttonOrderComposite.setEnabled(false);
        }

    }

    /**
     * Shows the hosting activity's dialog; the fragment must be attached to a DefaultActivity when
     * a first page is requested.
     */
    private void startProgress() {
        ((DefaultActivity) getActivity()).showProgressDialog();
    }

    private void initState() {
        // RecyclerView数据加载初始化
        if (goodsGrids != null && goodsGrids.size() > 0) {
            goodsGrids.clear();
            adapter.clearData();
        }
    }

}
