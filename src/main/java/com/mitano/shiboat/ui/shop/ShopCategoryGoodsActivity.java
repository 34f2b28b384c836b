/*
 * Lists a shop's goods, either all of them or one category's, in a two-column RecyclerView whose
 * rows switch between grid and list style and can be re-sorted. The sort bar reports a new order
 * through onClickListener, which resets paging and calls requestInitData. That clears the old rows
 * and fetches page 1 into initCallback. Scrolling near the end makes
 * EndlessRecyclerViewScrollListener call requestMoreData, and loadMoreCallback appends the new
 * page. goodsGrids is kept in step with the adapter's list, because the span lookup and
 * changeViewType read rows from it by adapter position.
 */
package com.mitano.shiboat.ui.shop;

import okhttp3.Call;
import okhttp3.Request;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ShopGoodsResult;
import com.mitano.shiboat.bean.ShopInfoResult;
import com.mitano.shiboat.databinding.ActivityShopCategoryGoodsBinding;
import com.mitano.shiboat.request.ShopService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.todaysell.GoodsGrid;
import com.mitano.shiboat.widget.EndlessRecyclerViewScrollListener;
import com.mitano.shiboat.widget.ShopGoodsSortFilterViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryGoodsActivity extends DefaultActivity implements View.OnClickListener {

    private ActivityShopCategoryGoodsBinding binding;

    /**
     * Intent extra keys, used by both newInstance overloads and by onCreate.
     */
    private static final String SHOP_ID = "shop_id";

    private static final String CATEGORY_ID = "category_id";

    private static final String CATEGORY_NAME = "category_NAME";

    private int shopId;

    private int categoryId;

    private String categoryName;

    /**
     * Page asked for by requestMoreData. It is set from the scroll listener's page count and reset
     * to 1 when the sort changes. requestInitData always asks for page 1 itself.
     */
    private int pageNo = 1;

    private int pageSize = 10;

    private ShopGoodsSortFilterViewGroup sortFilterViewGroup;

    /**
     * orderType 1 is composite, 2 is sales and 3 is time in endProgress; price (4) disables no
     * button.
     */
    private int orderType = 1;

    /**
     * Sort direction sent to the shop service together with orderType. The sort bar sets both at
     * once.
     */
    private int orderBy = 1;

    private ShopGoodsAdapter adapter;

    /**
     * Row style given to every new ShopGoodsGrid. The adapter maps it to a layout through its raw
     * value, and the span lookup maps it to one or two columns.
     */
    private GoodsGrid.GoodsGridType viewType = GoodsGrid.GoodsGridType.GRID;

    /**
     * Holds the same ShopGoodsGrid objects as the adapter, so changeViewType can restyle them in
     * place and the span lookup can read each row's type.
     */
    private List<ShopGoodsGrid> goodsGrids = new ArrayList<>();

    /**
     * Receives page 1 after the first load or a sort change. onAfter hides the progress dialog and
     * disables the active sort's button.
     */
    private ShopService.ShopGoodsResultCallback initCallback = new ShopService.ShopGoodsResultCallback() {
        @Override
        public void onAfter(int id) {
            endProgress();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            handleHttpRequestError(e.getMessage());
        }

        @Override
        public void onResponse(ShopGoodsResult response, int id) {
            // An empty first page leaves the list as initState cleared it, with no rows and no
            // footer, because only setGoodsGrids adds the footer.
            if (response.getGoodses() == null || response.getGoodses().size() == 0) {
                return;
            }
            // A new list replaces the field, and the adapter copies these same grid objects into
            // its own list.
            goodsGrids = new ArrayList<>();
            for (ShopInfoResult.Goods goods : response.getGoodses()) {
                ShopGoodsGrid grid = new ShopGoodsGrid();
                grid.setType(viewType);
                grid.setGoods(goods);
                goodsGrids.add(grid);
            }
            adapter.setGoodsGrids(goodsGrids);
            // A short first page means there are no more pages. For example, 7 goods with pageSize
            // 10 shows the end footer at once.
            if (response.getGoodses().size() < pageSize) {
                adapter.setNoMoreData();
            }
        }
    };

    /**
     * Appends one more page and moves the footer between the loading, default and end states.
     */
    private ShopService.ShopGoodsResultCallback loadMoreCallback = new ShopService.ShopGoodsResultCallback() {
        @Override
        public void onBefore(Request request, int id) {
            // The footer change is posted to the main thread, where RecyclerView adapter updates
            // must happen.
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
            // This exact server message is taken to mean there are no further pages, so the end
            // footer is shown. Any other error puts back the default footer.
            if ("没有此信息".equals(e.getMessage())) {
                adapter.setNoMoreData();
            } else {
                adapter.finishLoading();
            }
        }

        @Override
        public void onResponse(ShopGoodsResult response, int id) {
            // An empty page ends paging by leaving the footer in the end state.
            if (response.getGoodses() == null || response.getGoodses().size() <= 0) {
                adapter.finishLoading();
                adapter.setNoMoreData();
                return;
            }
            List<ShopGoodsGrid> grids = new ArrayList<>();
            for (ShopInfoResult.Goods goods : response.getGoodses()) {
                ShopGoodsGrid grid = new ShopGoodsGrid();
                grid.setType(viewType);
                grid.setGoods(goods);
                grids.add(grid);
            }

            // Both lists get the same grids, so goodsGrids stays aligned with the adapter's rows
            // for the span lookup and changeViewType.
            goodsGrids.addAll(grids);
            adapter.addGoodsGrids(grids);
            // A page shorter than pageSize is the last one. A full page, for example exactly 10
            // goods, restores the default footer even when no more goods exist, so the next
            // request ends in the empty case above.
            if (grids.size() < pageSize) {
                adapter.setNoMoreData();
            } else {
                adapter.finishLoading();
            }
        }
    };

    /**
     * Opens all goods of the shop. With no category extras, onCreate falls back to categoryId -1
     * and the default title.
     */
    public static void newInstance(Context context, int shopId) {
        Intent intent = new Intent(context, ShopCategoryGoodsActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        context.startActivity(intent);
    }

    /**
     * Opens one category. A non-negative categoryId makes every request filter by it, and
     * categoryName becomes the title.
     */
    public static void newInstance(Context context, int shopId, int categoryId, String categoryName) {
        Intent intent = new Intent(context, ShopCategoryGoodsActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        intent.putExtra(CATEGORY_ID, categoryId);
        intent.putExtra(CATEGORY_NAME, categoryName);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonShare) {
            showShare();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_category_goods);
        setSupportActionBar(binding.toolbar);
        Intent intent = getIntent();
        shopId = intent.getIntExtra(SHOP_ID, 0);
        // -1 means no category. The requests check categoryId >= 0, so 0 counts as a real
        // category.
        categoryId = intent.getIntExtra(CATEGORY_ID, -1);
        categoryName = intent.getStringExtra(CATEGORY_NAME);
        // Fallback title used when the activity is opened without a category name.
        if (categoryName == null) {
            categoryName = "全部商品";
        }
        setupView();
        // Simulates a tap on the composite sort button of the sort bar made in setupView, so this
        // call must come after setupView.
        sortFilterViewGroup.onClickCompositeOrderButton();
    }

    /**
     * Restyles the loaded rows in place and rebinds them all. The adapter then picks each row's
     * layout from its grid's type, and the span lookup picks its width the same way.
     */
    private void changeViewType() {
        for (ShopGoodsGrid grid : goodsGrids) {
            grid.setType(viewType);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called from initCallback.onAfter, so it runs after every first-page request.
     */
    private void endProgress() {
        dismissProgressDialog();
        if (orderType == 2) {
            binding.buttonOrderSold.setEnabled(false);
        } else if (orderType == 3) {
            binding.buttonOrderTime.setEnabled(false);
        } else if (orderType == 1) {
            binding.buttonOrderComposite.setEnabled(false);
        }
    }

    /**
     * Clears both lists, and with them the adapter's footer, before a new first page. Nothing
     * happens when no rows are loaded.
     */
    private void initState() {
        if (goodsGrids != null && goodsGrids.size() > 0) {
            goodsGrids.clear();
            adapter.clearData();
        }
    }

    /**
     * Always asks for page 1, filtering by category only when categoryId is non-negative, and
     * sends the result to initCallback.
     */
    private void requestInitData() {
        initState();
        startProgress();
        if (categoryId >= 0) {
            ModelServiceFactory.get(getApplicationContext())
                    .getShopService()
                    .getShopGoods(shopId, categoryId, 1, pageSize, orderType, orderBy, initCallback);

        } else {
            ModelServiceFactory.get(getApplicationContext())
                    .getShopService()
                    .getShopGoods(shopId, 1, pageSize, orderType, orderBy, initCallback);
        }
    }


    /**
     * Same request as requestInitData, but for pageNo and into loadMoreCallback, with no progress
     * dialog and no clearing.
     */
    private void requestMoreData() {
        if (categoryId >= 0) {
            ModelServiceFactory.get(getApplicationContext())
                    .getShopService()
                    .getShopGoods(shopId, categoryId, pageNo, pageSize, orderType, orderBy, loadMoreCallback);
        } else {
            ModelServiceFactory.get(getApplicationContext())
                    .getShopService()
                    .getShopGoods(shopId, pageNo, pageSize, orderType, orderBy, loadMoreCallback);
        }
    }

    private void setupView() {
        binding.title.setText(categoryName);
        binding.buttonBack.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);
        sortFilterViewGroup = new ShopGoodsSortFilterViewGroup(new ShopGoodsSortFilterViewGroup.OnClickFilter() {
            @Override
            public void onChangeViewType(GoodsGrid.GoodsGridType type) {
                viewType = type;
                changeViewType();
            }

            @Override
            public void onClickListener(int type, int by, GoodsGrid.GoodsGridType gridType) {
                // A new sort starts paging again from page 1 and reloads. initCallback applies the
                // grid type given here to the rows it builds.
                pageNo = 1;
                orderType = type;
                orderBy = by;
                viewType = gridType;
                requestInitData();
            }
        },
                binding.buttonOrderComposite,
                binding.labelOrderComposite,
                binding.labelOrderCompositeIcon,
                binding.buttonOrderTime,
                binding.labelOrderTime,
                binding.labelOrderTimeIcon,
                binding.buttonOrderPrice,
                binding.labelOrderPrice,
                binding.labelOrderPriceIcon,
                binding.buttonOrderSold,
                binding.labelOrderSold,
                binding.labelOrderSoldIcon,
                binding.buttonChangeView);

        // Two columns: grid rows take one span, while list rows and the footer take both.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize;
                // Positions past goodsGrids are the adapter's footer, which spans the full width.
                if (position >= goodsGrids.size()) {
                    spanSize = 2;
                } else {
                    switch (goodsGrids.get(position).getType()) {
                        case LIST:
                            spanSize = 2;
                            break;
                        case GRID:
                            spanSize = 1;
                            break;
                        default:
                            throw new RuntimeException();
                    }
                }
                return spanSize;
            }
        });
        adapter = new ShopGoodsAdapter(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpaceGoodsGridDecoration(this));
        // The cast relies on the GridLayoutManager set just above, so this listener must be added
        // after setLayoutManager.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener((GridLayoutManager) binding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener's page number is used directly as the request page.
                pageNo = page;
                requestMoreData();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Shares a link to the shop search page built from shopId and categoryId. In all-goods mode
     * the link carries categoryId -1.
     */
    private void showShare() {
        String title = categoryName;
        String url = "http://mall.example/wap/search.html?shop_id="
                + shopId
                + "&shop_cat_id="
                + categoryId;
        String text = "给你推荐一个好店，看看有没有你喜欢的东西，快去看看吧~";
        AppController.getInstance().showShare(title, url, text);
    }

    private void startProgress() {
        showProgressDialog();
    }
}
