/*
 * Shows a shop's goods, fetched by shop id from the shop service, in a two-column RecyclerView
 * that loads further pages as the user scrolls. The sort/filter widget drives loading: its click
 * callback stores the order and view type, resets paging and calls requestInitData, whose callback
 * replaces the list, while the endless scroll listener calls requestMoreData, whose callback
 * appends. The goodsGrids field and the adapter are kept in step so that a view-type switch can
 * retype every loaded cell in place. A progress dialog is shown for the first page only and closed
 * in initCallback.onAfter.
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

public class ShopRecommendFragment extends DefaultFragment {
    private static final String ARG_PARAM1 = "param1";

    private String shopId;

    private FragmentShopGoodsBinding binding;

    private ShopGoodsAdapter adapter;
    private ShopGoodsSortFilterViewGroup sortFilterViewGroup;

    /**
     * Page counter for load-more requests; the filter callback resets it to 1 and onLoadMore
     * overwrites it with the scroll listener's page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * orderType and orderBy go unchanged to getPromotionShopGoods; endProgress maps orderType 1, 2
     * and 3 to the composite, sold and time buttons.
     */
    private int orderType = 1;
    private int orderBy = 1;
    private GoodsGrid.GoodsGridType viewType = GoodsGrid.GoodsGridType.GRID;

    /**
     * Every loaded cell in adapter order; getSpanSize and changeViewType read it, so it must grow
     * whenever the adapter does.
     */
    private List<ShopGoodsGrid> goodsGrids = new ArrayList<>();

    public ShopRecommendFragment() {
    }

    /**
     * The argument is the shop id as a string; each request parses it with Integer.parseInt, so a
     * null or non-numeric value throws NumberFormatException at request time.
     */
    public static ShopRecommendFragment newInstance(String param1) {
        ShopRecommendFragment fragment = new ShopRecommendFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShopGoodsBinding.inflate(inflater, container, false);

        setupView();
        // setupView must run first because it creates sortFilterViewGroup; requestInitData is
        // called only from that widget's onClickListener, so the first page depends on this call.
        sortFilterViewGroup.onClickCompositeOrderButton();

        return binding.getRoot();
    }

    /**
     * Retypes every loaded cell and redraws the whole list, which also makes getSpanSize return
     * the new widths (LIST 2, GRID 1).
     */
    private void changeViewType() {
        for (ShopGoodsGrid goodsGrid : goodsGrids) {
            goodsGrid.setType(viewType);
        }
        adapter.notifyDataSetChanged();
    }

    private void endProgress() {
        // end spinner
        if (getActivity() != null) {
            ((DefaultActivity) getActivity()).dismissProgressDialog();
        }

        // disable the button of the active order
        if (orderType == 2) {
            binding.buttonOrderSold.setEnabled(false);
        } else if (orderType == 3) {
            binding.buttonOrderTime.setEnabled(false);
        } else {
            // Any other orderType disables none of these buttons.
            if (orderType == 1) {
                binding.buttonOrderComposite.setEnabled(false);
            }
        }
    }

    private void initNoResultView() {
        binding.noResultView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Empties both the field list and the adapter before a new first page; when goodsGrids is
     * already empty the adapter is not asked to clear.
     */
    private void initState() {
        if (goodsGrids != null && goodsGrids.size() > 0) {
            goodsGrids.clear();
            adapter.clearData();
        }
    }


    private void requestInitData() {
        initState();

        startProgress();

        // Always asks for page 1, whatever pageNo holds.
        ModelServiceFactory.get(getContext()).getShopService().getPromotionShopGoods(Integer.parseInt(shopId), 1, pageSize, orderType, orderBy, initCallback);
    }

    private void requestMoreData() {
        // Sends the page number last stored by onLoadMore.
        ModelServiceFactory.get(getContext()).getShopService().getPromotionShopGoods(Integer.parseInt(shopId), pageNo, pageSize, orderType, orderBy, loadMoreCallback);
    }

    private void setupView() {
        sortFilterViewGroup = new ShopGoodsSortFilterViewGroup(new ShopGoodsSortFilterViewGroup.OnClickFilter() {
            @Override
            public void onClickListener(int newOrderType, int newOrderBy, GoodsGrid.GoodsGridType type) {
                // A new order restarts paging from page 1.
                pageNo = 1;

                orderType = newOrderType;
                orderBy = newOrderBy;
                viewType = type;

                requestInitData();
            }

            @Override
            public void onChangeViewType(GoodsGrid.GoodsGridType type) {
                viewType = type;
                changeViewType();
            }
        }, binding.buttonOrderComposite, binding.labelOrderComposite, binding.labelOrderCompositeIcon, binding.buttonOrderTime, binding.labelOrderTime, binding.labelOrderTimeIcon, binding.buttonOrderPrice, binding.labelOrderPrice, binding.labelOrderPriceIcon, binding.buttonOrderSold, binding.labelOrderSold, binding.labelOrderSoldIcon, binding.buttonChangeView);

        // create manager and adapter
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // LIST cells take both columns, GRID cells one each, and any position past the end of
        // goodsGrids takes the full width. Example: three GRID cells give spans 1, 1, 1 and
        // position 3 gets 2.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= goodsGrids.size()) {
                    return 2;
                } else {
                    switch (goodsGrids.get(position).getType()) {
                        case LIST:
                            return 2;
                        case GRID:
                            return 1;
                    }
                }
                // Reached only for a type other than LIST or GRID.
                throw new RuntimeException();
            }
        });

        adapter = new ShopGoodsAdapter(getContext());

        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new SpaceGoodsGridDecoration(getContext()));
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener((GridLayoutManager) binding.recyclerView.getLayoutManager()) {


            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // The page comes from EndlessRecyclerViewScrollListener and is stored so
                // requestMoreData sends it.
                pageNo = page;

                requestMoreData();

            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private ShopService.ShopGoodsResultCallback initCallback = new ShopService.ShopGoodsResultCallback() {
        @Override
        public void onAfter(int id) {
            endProgress();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            DefaultActivity currentActivity = (DefaultActivity) getActivity();
            if (currentActivity != null) {
                currentActivity.handleHttpRequestError(e.getMessage());
            }
        }

        @Override
        public void onResponse(ShopGoodsResult response, int id) {
            // An empty first page shows the no-result view and leaves the adapter as initState
            // left it.
            if (response.getGoodses() == null || response.getGoodses().size() == 0) {
                initNoResultView();
                return;
            }

            // Builds a fresh list, wrapping each goods with the current viewType.
            goodsGrids = new ArrayList<>();

            List<ShopInfoResult.Goods> newGoodses = response.getGoodses();
            for (ShopInfoResult.Goods goods : newGoodses) {
                ShopGoodsGrid goodsGrid = new ShopGoodsGrid();
                goodsGrid.setType(viewType);
                goodsGrid.setGoods(goods);
                goodsGrids.add(goodsGrid);
            }

            binding.noResultView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setGoodsGrids(goodsGrids);

            // A short first page means the end: with pageSize 10, 7 goods mark no more data, while
            // exactly 10 leaves loading open.
            if (response.getGoodses().size() < pageSize) {
                adapter.setNoMoreData();
            }
        }
    };

    private ShopService.ShopGoodsResultCallback loadMoreCallback = new ShopService.ShopGoodsResultCallback() {
        @Override
        public void onBefore(Request request, int id) {
            // The adapter's loading state is set through AppController.postToMainThread rather
            // than directly in this callback.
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

            // Only this exact error message ends the list; any other error just finishes the
            // loading state.
            if ("没有此信息".equals(e.getMessage())) {
                adapter.setNoMoreData();
            } else {
                adapter.finishLoading();
            }
        }

        @Override
        public void onResponse(ShopGoodsResult response, int id) {
            // An empty page ends paging without touching goodsGrids.
            if (response.getGoodses() == null || response.getGoodses().size() <= 0) {
                adapter.finishLoading();
                adapter.setNoMoreData();
                return;
            }

            List<ShopGoodsGrid> newGoodsGrids = new ArrayList<>();

            List<ShopInfoResult.Goods> newGoodses = response.getGoodses();

            for (ShopInfoResult.Goods goods : newGoodses) {
                ShopGoodsGrid goodsGrid = new ShopGoodsGrid();
                goodsGrid.setType(viewType);
                goodsGrid.setGoods(goods);
                newGoodsGrids.add(goodsGrid);
            }

            // Appending to both keeps goodsGrids positions equal to adapter positions, which
            // getSpanSize relies on.
            goodsGrids.addAll(newGoodsGrids);

            adapter.addGoodsGrids(newGoodsGrids);

            // A full page (10 of pageSize 10) keeps loading open; fewer, for example 4, marks the
            // end.
            if (newGoodsGrids.size() >= pageSize) {
                adapter.finishLoading();
            } else {
                adapter.setNoMoreData();
            }
        }
    };

    /**
     * Shown by requestInitData before each first-page request and dismissed in endProgress.
     */
    private void startProgress() {
        ((DefaultActivity) getActivity()).showProgressDialog();
    }
}
