/*
 * Shows a shop's goods in a paged RecyclerView whose cells switch between grid and list, with
 * sorting driven by ShopGoodsSortFilterViewGroup. onCreateView builds the views and calls
 * onClickTimeOrderButton on the sort group; the group's onClickListener callback resets paging,
 * stores the order and view type and calls requestInitData. The first page goes to initCallback,
 * which replaces the list or shows the empty view. Later pages come from the endless scroll
 * listener through loadMoreCallback, which appends. goodsGrids mirrors the adapter's goods rows so
 * the span lookup and view switching can read each row's type.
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

public class ShopNewGoodsFragment extends DefaultFragment {

	private static final String ARG_PARAM1 = "param1";
	private String shopId;

	private FragmentShopGoodsBinding binding;
	private ShopGoodsAdapter adapter;

	private ShopGoodsSortFilterViewGroup sortFilterViewGroup;

	/**
	 * Set from the scroll listener's page and reset to 1 on each new sort; the initial request
	 * sends a literal 1 instead.
	 */
	private int pageNo = 1;
	/**
	 * Also the end threshold: a page with fewer than 10 goods is treated as the last one.
	 */
	private int pageSize = 10;
	/**
	 * Values 1, 2 and 3 select which sort button endProgress disables: composite, sold or time.
	 */
	private int orderType = 1;
	private int orderBy = 1;
	private GoodsGrid.GoodsGridType viewType = GoodsGrid.GoodsGridType.GRID;
	/**
	 * Must hold exactly the adapter's goods rows in the same order, because the span lookup
	 * indexes it by adapter position.
	 */
	private List<ShopGoodsGrid> goodsGrids = new ArrayList<>();

	private ShopService.ShopGoodsResultCallback initCallback = new ShopService.ShopGoodsResultCallback() {
		@Override
		public void onError(Call call, Exception e, int id) {
			if (getActivity() != null) {
				((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
			}
		}

		@Override
		public void onAfter(int id) {
			endProgress();
		}

		@Override
		public void onResponse(ShopGoodsResult response, int id) {

			// A null or empty first page shows the no-result view in place of the list.
			if (response.getGoodses() != null && response.getGoodses().size() != 0) {
				goodsGrids = new ArrayList<>();
				for (ShopInfoResult.Goods temp : response.getGoodses()) {
					ShopGoodsGrid grid = new ShopGoodsGrid();
					grid.setType(viewType);
					grid.setGoods(temp);
					goodsGrids.add(grid);
				}
				binding.noResultView.setVisibility(View.GONE);
				binding.recyclerView.setVisibility(View.VISIBLE);
				adapter.setGoodsGrids(goodsGrids);
				// For example, 7 goods with pageSize 10 mark no more data, while exactly 10 leaves
				// loading possible.
				if (response.getGoodses().size() < pageSize) {
					adapter.setNoMoreData();
				}
			} else {
				initNoResultView();
			}
		}
	};

	private ShopService.ShopGoodsResultCallback loadMoreCallback = new ShopService.ShopGoodsResultCallback() {
		@Override
		public void onError(Call call, Exception e, int id) {
			Log.e("SearchResultActivity", "", e);
			// The server reports the end of the list as an error with this message; any other
			// error only ends the loading state, including one without a message.
			if ("没有此信息".equals(e.getMessage())) {
				adapter.setNoMoreData();
			} else {
				adapter.finishLoading();
			}
		}

		@Override
		public void onBefore(Request request, int id) {
			// The adapter's loading state is set on the main thread through AppController rather
			// than from within this callback.
			AppController.getInstance().postToMainThread(new Runnable() {
				@Override
				public void run() {
					adapter.setLoading();
				}
			});
		}

		@Override
		public void onResponse(ShopGoodsResult response, int id) {
			if (response.getGoodses() != null && response.getGoodses().size() > 0) {
				List<ShopGoodsGrid> temps = new ArrayList<>();
				for (ShopInfoResult.Goods temp : response.getGoodses()) {
					ShopGoodsGrid grid = new ShopGoodsGrid();
					grid.setType(viewType);
					grid.setGoods(temp);
					temps.add(grid);
				}
				// Goods are appended to both lists together so positions stay aligned for the span
				// lookup.
				goodsGrids.addAll(temps);
				adapter.addGoodsGrids(temps);
				if (temps.size() < pageSize) {
					adapter.setNoMoreData();
				} else {
					adapter.finishLoading();
				}
			} else {
				// An empty page both ends loading and marks the end of the list.
				adapter.finishLoading();
				adapter.setNoMoreData();
			}
		}
	};

	public static ShopNewGoodsFragment newInstance(String shopId) {
		ShopNewGoodsFragment fragment = new ShopNewGoodsFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, shopId);
		fragment.setArguments(args);
		return fragment;
	}

	//切换表格
	private void changeViewType() {
		// Only each row's type changes; notifyDataSetChanged makes the adapter rebind and the span
		// lookup reread the types.
		for (ShopGoodsGrid grid : goodsGrids) {
			grid.setType(viewType);
		}
		adapter.notifyDataSetChanged();
	}

	private void endProgress() {
		if (getActivity() != null) {
			((DefaultActivity) getActivity()).dismissProgressDialog();
		}
		// After each initial load, the button for the current order is disabled; other buttons are
		// not re-enabled here.
		if (orderType == 2) {
			binding.buttonOrderSold.setEnabled(false);
		} else if (orderType == 3) {
			binding.buttonOrderTime.setEnabled(false);
		} else if (orderType == 1) {
			binding.buttonOrderComposite.setEnabled(false);
		}
	}

	//商品列表为空
	private void initNoResultView() {
		binding.noResultView.setVisibility(View.VISIBLE);
		binding.recyclerView.setVisibility(View.GONE);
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
		// Must come after setupView, which creates sortFilterViewGroup.
		sortFilterViewGroup.onClickTimeOrderButton();
		return binding.getRoot();
	}


	private void initState() {
		// Clears the list and the adapter together so they stay in step; nothing is cleared when
		// the list is already empty.
		if (goodsGrids != null && goodsGrids.size() > 0) {
			goodsGrids.clear();
			adapter.clearData();
		}
	}

	//商品列表
	private void requestInitData() {
		initState();
		startProgress();
		// Always asks for page 1 with the current order and page size; results go to initCallback.
		ModelServiceFactory.get(getContext()).getShopService().getShopGoods(
				Integer.parseInt(shopId), 1, pageSize, orderType, orderBy, initCallback);

	}

	private void startProgress() {
		((DefaultActivity) getActivity()).showProgressDialog();
	}

	//分页加载
	private void requestMoreData() {
		// Uses the pageNo set by the scroll listener; shopId is parsed on every call.
		ModelServiceFactory.get(getContext()).getShopService().getShopGoods(
				Integer.parseInt(shopId), pageNo, pageSize, orderType, orderBy, loadMoreCallback);
	}

	private void setupView() {
		sortFilterViewGroup = new ShopGoodsSortFilterViewGroup(new ShopGoodsSortFilterViewGroup.OnClickFilter() {

			@Override
			public void onChangeViewType(GoodsGrid.GoodsGridType type) {
				viewType = type;
				changeViewType();
			}

			@Override
			public void onClickListener(int order, int by, GoodsGrid.GoodsGridType goodsGridType) {
				pageNo = 1;
				orderType = order;
				orderBy = by;
				viewType = goodsGridType;
				requestInitData();
			}
		}, binding.buttonOrderComposite, binding.labelOrderComposite,
				binding.labelOrderCompositeIcon, binding.buttonOrderTime,
				binding.labelOrderTime, binding.labelOrderTimeIcon, binding.buttonOrderPrice,
				binding.labelOrderPrice, binding.labelOrderPriceIcon, binding.buttonOrderSold,
				binding.labelOrderSold, binding.labelOrderSoldIcon, binding.buttonChangeView);

		GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Positions past the goods rows take both columns, e.g. with 5 goods, position 5
				// spans 2.
				if (position >= goodsGrids.size()) {
					return 2;
				}
				switch (goodsGrids.get(position).getType()) {
					case LIST:
						return 2;
					case GRID:
						return 1;
					default:
						// Any grid type other than LIST or GRID throws.
						throw new RuntimeException();
				}
			}
		});

		adapter = new ShopGoodsAdapter(getContext());
		binding.recyclerView.setLayoutManager(manager);
		binding.recyclerView.addItemDecoration(new SpaceGoodsGridDecoration(getContext()));

		binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener((GridLayoutManager) binding.recyclerView.getLayoutManager()) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				// The listener's page number becomes pageNo for the next request.
				pageNo = page;
				requestMoreData();
			}
		});
		binding.recyclerView.setAdapter(adapter);
	}
}
