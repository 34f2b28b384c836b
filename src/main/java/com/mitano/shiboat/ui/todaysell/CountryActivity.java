/*
 * Shows one country's goods: a banner, a sortable goods list in grid or list form, and back, share
 * and scroll-to-top buttons. The country id and name arrive as Intent extras written by
 * newInstance. Sort and layout choices come from a GoodsSortFilterViewGroup. A sort change resets
 * paging and calls requestInitData, whose callback replaces the list and the banner, while
 * scrolling near the end calls requestMoreData, whose callback appends a page. The activity keeps
 * its own goodsGrids list beside the adapter's copy; the span lookup and view-type switching read
 * it, so both lists must grow and shrink together.
 */
package com.mitano.shiboat.ui.todaysell;

import okhttp3.Call;
import okhttp3.Request;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.TodayHotResult;
import com.mitano.shiboat.databinding.ActivityTodayHotBinding;
import com.mitano.shiboat.databinding.ViewActivityBinding;
import com.mitano.shiboat.request.ActivitiesService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.home.HomeHeaderPagerAdapter;
import com.mitano.shiboat.widget.EndlessRecyclerViewScrollListener;
import com.mitano.shiboat.widget.GoodsSortFilterViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CountryActivity extends DefaultActivity implements View.OnClickListener {
    /**
     * Intent extra keys shared by newInstance and onCreate.
     */
    private static final String COUNTRY_ID = "country_id";
    private static final String COUNTRY_NAME = "country_name";

    private HomeHeaderPagerAdapter topImagePagerAdapter;
    private ActivityTodayHotBinding binding;

    private GoodsSortFilterViewGroup sortFilterViewGroup;

    /**
     * 1-based page number sent with load-more requests; the first-page request always sends 1
     * instead.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int orderType = 1;
    private int orderBy = 1;
    /**
     * Display form given to every new GoodsGrid; starts as the two-per-row grid.
     */
    private GoodsGrid.GoodsGridType viewType = GoodsGrid.GoodsGridType.GRID;

    private GoodsAdapter adapter;
    /**
     * Holds the same items as the adapter, in the same order; the span lookup indexes it by
     * adapter position.
     */
    private List<GoodsGrid> goodsGrids = new ArrayList<>();

    private int countryId = -1;
    private String countryName = "";

    /**
     * Starts the screen rather than returning an instance; onCreate reads back the extras written
     * here.
     */
    public static void newInstance(Context context, int countryId, String countryName) {
        Intent intent = new Intent(context, CountryActivity.class);
        intent.putExtra(COUNTRY_ID, countryId);
        intent.putExtra(COUNTRY_NAME, countryName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing id extra falls back to 1, not to the field's starting -1.
        countryId = intent.getIntExtra(COUNTRY_ID, 1);
        countryName = intent.getStringExtra(COUNTRY_NAME);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_today_hot);
        setSupportActionBar(binding.toolbar);
        initCartFloatingView(binding.buttonAddCart, binding.buttonAddCartLabel);

        setupView();

        // No request is made here directly; requestInitData runs only from the filter group's
        // onClickListener callback.
        sortFilterViewGroup.onClickTimeOrderButton();
    }

    /**
     * Retypes every loaded item and redraws the whole list, because the type picks both the row
     * layout and the span count.
     */
    private void changeViewType() {
        for (GoodsGrid goodsGrid : goodsGrids) {
            goodsGrid.setType(viewType);
        }
        adapter.notifyDataSetChanged();
    }

    private void endProgress() {
        dismissProgressDialog();

        // Disables the button of the sort now in effect: 2 maps to the sold button and 1 to the
        // default one. Any other value leaves both buttons as they are.
        if (orderType == 2) {
            binding.buttonOrderSold.setEnabled(false);
        } else if (orderType == 1) {
            binding.buttonOrderDefault.setEnabled(false);
        }
    }

    private void initState() {
        // Empties both lists before a fresh first page; when nothing is loaded yet it does
        // nothing.
        if (goodsGrids != null && goodsGrids.size() > 0) {
            goodsGrids.clear();
            adapter.clearData();
        }
    }

    /**
     * Handles the first-page load: it builds the banner from the single banner image and hands a
     * new list to the adapter.
     */
    private ActivitiesService.TodayHotResultCallback initCallback = new ActivitiesService.TodayHotResultCallback() {
        @Override
        public void onAfter(int id) {
            // Runs after the request ends on either path, so the progress dialog opened by
            // requestInitData closes even on error.
            endProgress();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(final TodayHotResult response, int id) {
            List<String> images = new ArrayList<>();
            images.add(response.getBanner().getBanner());
            setupHeadImage(images);

            // A new list replaces the old one. The adapter copies the items into its own list, so
            // later appends must go to both.
            goodsGrids = new ArrayList<>();
            if (response.getGoodses() != null) {
                for (TodayHotResult.Goods g : response.getGoodses()) {
                    GoodsGrid goodsGrid = new GoodsGrid();
                    goodsGrid.setType(viewType);
                    goodsGrid.setGoods(g);
                    goodsGrids.add(goodsGrid);
                }
            }
            adapter.setGoodsGrids(goodsGrids);

            // A short page means there is nothing more to load: with pageSize 10, a page of 7
            // items shows the end footer at once, while exactly 10 keeps the default footer.
            if (response.getGoodses() == null || response.getGoodses().size() < pageSize) {
                adapter.setNoMoreData();
            }
        }
    };

    /**
     * Handles every later page, appending to the list rather than replacing it.
     */
    private ActivitiesService.TodayHotResultCallback loadMoreCallback = new ActivitiesService.TodayHotResultCallback() {
        @Override
        public void onAfter(int id) {

        }

        @Override
        public void onBefore(Request request, int id) {
            // The footer switch is posted to the main thread, where RecyclerView adapter changes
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
            Log.e("TodayHotActivity", "", e);
            // An error whose message equals this fixed text is treated as the end of the data; any
            // other error restores the default footer.
            if ("没有数据".equals(e.getMessage())) {
                adapter.setNoMoreData();
            } else {
                adapter.finishLoading();
            }
        }

        @Override
        public void onResponse(final TodayHotResult response, int id) {
            if (response.getGoodses() != null && response.getGoodses().size() > 0) {
                List<GoodsGrid> data = new ArrayList<>();
                for (TodayHotResult.Goods g : response.getGoodses()) {
                    GoodsGrid goodsGrid = new GoodsGrid();
                    goodsGrid.setType(viewType);
                    goodsGrid.setGoods(g);
                    data.add(goodsGrid);
                }
                // Appended to both lists so the span lookup and the adapter keep matching
                // positions.
                goodsGrids.addAll(data);
                adapter.addGoodsGrids(data);
                // A page shorter than pageSize ends paging, the same rule as the first load.
                if (data.size() < pageSize) {
                    adapter.setNoMoreData();
                } else {
                    adapter.finishLoading();
                }
            } else {
                adapter.setNoMoreData();
            }
        }
    };

    private void requestInitData() {
        // Clears the old items before the dialog shows and the request starts; the page number
        // sent is always 1.
        initState();
        startProgress();
        ModelServiceFactory.get(getApplicationContext()).getActivitiesService()
                .getCountryGoods(countryId, 1, pageSize, orderType, orderBy, initCallback);
    }

    private void requestMoreData() {
        // Sends the pageNo that the scroll listener stored just before this call.
        ModelServiceFactory.get(getApplicationContext()).getActivitiesService()
                .getCountryGoods(countryId, pageNo, pageSize, orderType, orderBy, loadMoreCallback);
    }


    /**
     * Scrolls the list back to the top and animates the collapsing app bar back open.
     */
    private void scrollTop() {
        binding.recyclerView.smoothScrollToPosition(0);

        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) binding.idAppbarlayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();

        // the behavior's offset animation is not public, so it is reached by reflection
        try {
            Method method = AppBarLayout.Behavior.class.getDeclaredMethod("animateOffsetWithDuration",
                    CoordinatorLayout.class, AppBarLayout.class, int.class, int.class);
            method.setAccessible(true);
            // Offset 0 is the fully expanded app bar, and the last argument is passed as the
            // duration. If the call fails the exception is only printed, so the list still scrolls
            // while the bar stays where it was.
            method.invoke(behavior, binding.mainView, binding.idAppbarlayout, 0, 5000);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (binding.buttonBack == v) {
            finish();
        } else if (binding.buttonGoTop == v) {
            // The floating buttons and the cart label are hidden before the scroll starts.
            binding.buttonGoTop.hide();
            binding.buttonAddCart.hide();
            binding.buttonAddCartLabel.setVisibility(View.GONE);
            scrollTop();
        } else if (binding.buttonShare == v) {
            showShare();
        }
    }

    /**
     * Builds one page per image like the list rows do, but these pages have no tap handler. A new
     * adapter replaces the old banner on each first-page load.
     */
    private void setupHeadImage(final List<String> images) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ViewActivityBinding binding = ViewActivityBinding.inflate(LayoutInflater.from(this));
            Glide.with(AppController.getInstance()).load(images.get(i)).into(binding.imageActivity);

            views.add(binding.getRoot());
        }

        topImagePagerAdapter = new HomeHeaderPagerAdapter(views);
        // this.binding is the activity's binding; the loop's local binding shadows it inside the
        // loop.
        this.binding.topNewsViewPager.setAdapter(topImagePagerAdapter);
        this.binding.indicator.setViewPager(this.binding.topNewsViewPager);
    }

    private void setupView() {
        initCartFloatingActionButton(binding.buttonAddCart, binding.buttonAddCartLabel);

        binding.title.setText(countryName + "馆");
        // The countdown strip in this layout is not used on this screen, so it is hidden.
        binding.viewCountdown.setVisibility(View.GONE);

        //filter
        sortFilterViewGroup = new GoodsSortFilterViewGroup(
                new GoodsSortFilterViewGroup.OnClickFilter() {

                    @Override
                    public void onChangeViewType(GoodsGrid.GoodsGridType type) {
                        viewType = type;
                        changeViewType();
                    }

                    @Override
                    public void onClickListener(int orderType, int orderBy, GoodsGrid.GoodsGridType type) {
                        // A new sort starts again from page 1 and reloads the list from scratch.
                        pageNo = 1;

                        CountryActivity.this.orderType = orderType;
                        CountryActivity.this.orderBy = orderBy;
                        viewType = type;

                        requestInitData();
                    }
                }, binding.buttonOrderDefault, binding.labelOrderDefault,
                binding.labelOrderDefaultIcon, binding.buttonOrderPrice, binding.labelOrderPrice,
                binding.labelOrderPriceIcon, binding.buttonOrderSold, binding.labelOrderSold,
                binding.labelOrderSoldIcon, binding.buttonChangeView
        );

        binding.buttonBack.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);
        binding.buttonGoTop.setOnClickListener(this);

        // Two columns: a GRID item takes one, while a LIST item or the footer takes both. For
        // example, the items GRID, GRID, GRID followed by the footer fill rows of two, then one,
        // then the footer alone.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int result = 2;

                // Positions past the goods belong to the footer, which spans the full width.
                if (position >= goodsGrids.size()) {
                    result = 2;
                } else {
                    switch (goodsGrids.get(position).getType()) {
                        case LIST: result = 2; break;
                        case GRID: result = 1; break;
                        default: throw new RuntimeException();
                    }
                }

                return result;
            }
        });

        adapter = new GoodsAdapter(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new SpaceGoodsGridDecoration(this));
        binding.recyclerView.addOnScrollListener(
                new EndlessRecyclerViewScrollListener((GridLayoutManager) binding.recyclerView.getLayoutManager()) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount) {
                        pageNo = page;
                        requestMoreData();
                    }
                });
        binding.recyclerView.setAdapter(adapter);
    }

    private void showShare() {
        // The shared title and text are built from the country name, and the link carries the
        // country id.
        String title = "优选商城" + countryName + "馆";
        String titleUrl = "http://mall.store.example/wap/list.html?country_id=" + countryId;
        String text = "优选商城" + countryName + "馆";
        AppController.getInstance().showShare(title, titleUrl, text);
    }

    private void startProgress() {
        showProgressDialog();
    }
}
