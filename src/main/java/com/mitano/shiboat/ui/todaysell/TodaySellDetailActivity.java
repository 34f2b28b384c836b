/*
 * Shows one sale event picked from a list passed in the Intent: a header image, a countdown to the
 * event's start or end, and a paged two-column goods list that can be sorted and switched between
 * grid and list layouts. onCreate picks the event and builds the views, then lets the sort/filter
 * group start the first load. The first page goes through requestInitData with a loading dialog.
 * Later pages come from the endless-scroll listener through requestMoreData. The activity's
 * goodsGrids list, the adapter and the span lookup all rely on the same per-item layout type.
 */
package com.mitano.shiboat.ui.todaysell;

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
import com.mitano.shiboat.bean.ActivityItemListResult;
import com.mitano.shiboat.bean.ActivityListResult;
import com.mitano.shiboat.bean.TodayHotResult;
import com.mitano.shiboat.databinding.ActivityTodayHotBinding;
import com.mitano.shiboat.databinding.ViewActivityBinding;
import com.mitano.shiboat.request.ActivitiesService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.home.HomeHeaderPagerAdapter;
import com.mitano.shiboat.util.DateUtils;
import com.mitano.shiboat.widget.AlertDialogUtils;
import com.mitano.shiboat.widget.EndlessRecyclerViewScrollListener;
import com.mitano.shiboat.widget.GoodsSortFilterViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class TodaySellDetailActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Intent extra keys shared by newInstance and onCreate.
     */
    private static final String ACTIVITY_ENTITIES = "ActivityEntities";

    private static final String ACTIVITY_POSITION = "POSITION";

    private ActivityTodayHotBinding binding;

    private HomeHeaderPagerAdapter topImagePagerAdapter;

    private AlertDialog loadingDialog;

    private GoodsSortFilterViewGroup sortFilterViewGroup;

    private ArrayList<ActivityListResult.ActivityEntity> activityEntities;

    private ActivityListResult.ActivityEntity activityEntity;

    /**
     * Page asked for by the next load-more request. The scroll listener sets it, and a sort change
     * resets it to 1.
     */
    private int pageNo = 1;

    /**
     * A page that returns fewer items than this is treated as the last one.
     */
    private int pageSize = 10;

    /**
     * Sort settings sent with every request; the filter group callback replaces both of them.
     */
    private int orderType = 1;

    private int orderBy = 1;

    private GoodsAdapter adapter;

    private String title;

    /**
     * Layout given to each newly created item, and to existing items through changeViewType.
     */
    private GoodsGrid.GoodsGridType viewType = GoodsGrid.GoodsGridType.GRID;

    private int position;

    /**
     * Items shown so far. A fresh load replaces it, each further page appends to it, and the span
     * lookup reads it.
     */
    private List<GoodsGrid> goodsGrids = new ArrayList<>();


    /**
     * Passes the whole event list as a Serializable extra together with the index, so every entry
     * has to be serializable for the Intent to be delivered.
     */
    public static void newInstance(Context context, ArrayList<ActivityListResult.ActivityEntity> activityEntities, int position) {
        Intent intent = new Intent(context, TodaySellDetailActivity.class);
        intent.putExtra(ACTIVITY_ENTITIES, activityEntities);
        intent.putExtra(ACTIVITY_POSITION, position);
        context.startActivity(intent);
    }


    /**
     * Re-tags every loaded item with the current layout and redraws, so the span lookup then
     * returns 2 or 1 per item from those tags.
     */
    private void changeViewType() {
        for (GoodsGrid g : goodsGrids) {
            g.setType(viewType);
        }
        adapter.notifyDataSetChanged();
    }


    private void setupCountDownView(ActivityListResult.ActivityEntity entity) {
        // Event times are in seconds, so they are scaled to milliseconds before the current time
        // is subtracted; the resulting value is in milliseconds.
        long remainSecond = entity.getStartTime() * 1000L - DateUtils.currentTimeMillis();

        // The start has already passed, so the label changes and the count runs to the end
        // instead. Example: a start 100 s ago and an end in 50 s give -100000 and then 50000, so
        // the countdown runs for 50000 ms.
        if (remainSecond < 0) {
            binding.textLabel.setText("距离活动结束：");
            remainSecond = entity.getEndTime() * 1000L - System.currentTimeMillis();
        }
        // No time is left to either the start or the end, so the countdown is hidden and stopped.
        if (remainSecond <= 0) {
            binding.viewCountdown.setVisibility(View.GONE);
            binding.countdownView.stop();
        } else {
            binding.viewCountdown.setVisibility(View.VISIBLE);
            binding.countdownView.start(remainSecond);
        }

    }

    /**
     * Makes one pager page per image URL, each loaded by Glide into its own inflated view. The
     * indicator is attached after the adapter so it sees the page count.
     */
    private void setupHeadImage(List<String> images) {
        List<View> views = new ArrayList<>();

        for (int i = 0; i < images.size(); ++i) {
            ViewActivityBinding bind = ViewActivityBinding.inflate(LayoutInflater.from(this));
            Glide.with(AppController.getInstance())
                    .load(images.get(i))
                    .into(bind.imageActivity);
            views.add(bind.getRoot());
        }

        topImagePagerAdapter = new HomeHeaderPagerAdapter(views);
        binding.topNewsViewPager.setAdapter(topImagePagerAdapter);
        binding.indicator.setViewPager(binding.topNewsViewPager);
    }


    private void setupView() {
        initCartFloatingActionButton(binding.buttonAddCart, binding.buttonAddCartLabel);

        // A layout change only re-tags the items already loaded. A sort change resets to page 1
        // and reloads from scratch, and the new items also take the chosen layout.
        sortFilterViewGroup = new GoodsSortFilterViewGroup(new GoodsSortFilterViewGroup.OnClickFilter() {
            @Override
            public void onChangeViewType(GoodsGrid.GoodsGridType goodsGridType) {
                viewType = goodsGridType;
                changeViewType();
            }

            @Override
            public void onClickListener(int type, int by, GoodsGrid.GoodsGridType goodsGridType) {
                pageNo = 1;
                orderType = type;
                orderBy = by;
                viewType = goodsGridType;
                requestInitData();
            }
        }, binding.buttonOrderDefault, binding.labelOrderDefault, binding.labelOrderDefaultIcon,
                binding.buttonOrderPrice, binding.labelOrderPrice, binding.labelOrderPriceIcon,
                binding.buttonOrderSold, binding.labelOrderSold, binding.labelOrderSoldIcon, binding.buttonChangeView);


        binding.buttonBack.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);
        binding.buttonGoTop.setOnClickListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Uses two columns. A LIST item takes the full width, a GRID item takes half, and any
        // position past the loaded items takes the full width. Example: 3 GRID items give a row of
        // 2 and a row of 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= goodsGrids.size()) {
                    return 2;
                }
                switch (goodsGrids.get(position).getType()) {
                    case LIST:
                        return 2;
                    case GRID:
                        return 1;
                    default:
                        // Any other layout type stops with an exception.
                        throw new RuntimeException();
                }
            }
        });

        adapter = new GoodsAdapter(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpaceGoodsGridDecoration(this));
        // The listener reports the page number to load, and it is stored in pageNo before
        // requestMoreData reads it.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener((GridLayoutManager) binding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                pageNo = page;
                requestMoreData();
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // The event has a single image string, so it is wrapped in a one-item list for the pager.
        List<String> list = new ArrayList<>();
        list.add(activityEntity.getImages());
        setupHeadImage(list);
        setupCountDownView(activityEntity);
    }

    /**
     * Smooth-scrolls the list to its first item, then has the app bar behavior animate its offset
     * to 0 over 5000 ms.
     */
    private void scrollTop() {
        binding.recyclerView.smoothScrollToPosition(0);

        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) binding.idAppbarlayout.getLayoutParams()).
                getBehavior();
        // A reflection failure is only printed, so the list still scrolls even if the app bar
        // stays where it is.
        try {
            // Expand the app bar again through the behavior's non-public animation method
            Method m = AppBarLayout.Behavior.class.getDeclaredMethod(
                    "animateOffsetWithDuration",
                    new Class[]{
                            CoordinatorLayout.class, AppBarLayout.class,
                            Integer.TYPE,
                            Integer.TYPE
                    });
            m.setAccessible(true);
            m.invoke(behavior, new Object[]{binding.mainView, binding.idAppbarlayout,
                    0,
                    5000
            });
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
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonGoTop) {
            // The floating buttons and the cart label are hidden before scrolling back to the top.
            binding.buttonGoTop.hide();
            binding.buttonAddCart.hide();
            binding.buttonAddCartLabel.setVisibility(View.GONE);
            scrollTop();
        } else if (v == binding.buttonShare) {
            showShare();
        }
    }

    /**
     * Starts a fresh load: clears the shown items, shows the dialog and always requests page 1
     * with the current sort. onAfter in initCallback closes the dialog again.
     */
    private void requestInitData() {
        initState();

        startProgress();

        ModelServiceFactory.get(this.getApplicationContext())
                .getActivitiesService()
                .getActivityItemList(String.valueOf(activityEntity.getId()), 1, pageSize,
                        orderType, orderBy, initCallback);
    }

    private void initState() {
        // Clears only when items are loaded, which also skips the adapter call on the very first
        // load.
        if (goodsGrids != null && goodsGrids.size() > 0) {
            goodsGrids.clear();
            adapter.clearData();
        }
    }

    private ActivitiesService.ActivityItemListResultCallback initCallback = new ActivitiesService.ActivityItemListResultCallback() {
        @Override
        public void onAfter(int id) {
            endProgress();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("TodayHotActivity", "", e);
            // A message equal to this fixed no-data text means an empty result, not a failure, so
            // paging just stops. Any other error is reported and the loading state is ended.
            if ("没有数据".equals(e.getMessage())) {
                adapter.setNoMoreData();
            } else {
                handleHttpRequestError(e.getMessage());
                adapter.finishLoading();
            }
        }

        @Override
        public void onResponse(ActivityItemListResult response, int id) {
            // A new list replaces the field, so the activity's copy drops all earlier items.
            goodsGrids = new ArrayList<>();
            if (response.getGoodses() == null) {
                adapter.setGoodsGrids(goodsGrids);
                adapter.setNoMoreData();
                return;
            }
            for (TodayHotResult.Goods item : response.getGoodses()) {
                GoodsGrid g = new GoodsGrid();
                g.setType(viewType);
                g.setGoods(item);
                goodsGrids.add(g);
            }
            adapter.setGoodsGrids(goodsGrids);
            // Example: with pageSize 10, a response of 7 items means there is no further page.
            if (response.getGoodses().size() < pageSize) {
                adapter.setNoMoreData();
            }
        }
    };

    private void requestMoreData() {

        ModelServiceFactory.get(this.getApplicationContext())
                .getActivitiesService()
                .getActivityItemList(String.valueOf(activityEntity.getId()), pageNo, pageSize,
                        orderType, orderBy, loadMoreCallback);
    }

    /**
     * Appends the pages after the first. Unlike initCallback, it shows no dialog and reports no
     * errors to the user.
     */
    private ActivitiesService.ActivityItemListResultCallback loadMoreCallback = new ActivitiesService.ActivityItemListResultCallback() {
        @Override
        public void onAfter(int id) {
        }

        @Override
        public void onBefore(Request request, int id) {
            // Posted to the main thread so that the adapter change happens there.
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
            if ("没有数据".equals(e.getMessage())) {
                adapter.setNoMoreData();
            } else {
                adapter.finishLoading();
            }
        }

        @Override
        public void onResponse(ActivityItemListResult response, int id) {

            // A missing or empty result ends paging. Otherwise the new items go into the
            // activity's list, which the span lookup reads, and into the adapter.
            if (response.getGoodses() != null && response.getGoodses().size() > 0) {
                List<GoodsGrid> goodsGrids = new ArrayList<>();
                for (TodayHotResult.Goods item : response.getGoodses()) {
                    GoodsGrid g = new GoodsGrid();
                    g.setType(viewType);
                    g.setGoods(item);
                    goodsGrids.add(g);
                }
                TodaySellDetailActivity.this.goodsGrids.addAll(goodsGrids);
                adapter.addGoodsGrids(goodsGrids);
                // A full page of 10 keeps further loading possible; a shorter page is the last
                // one.
                if (goodsGrids.size() < pageSize) {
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
     * Runs after every first-page request. It disables the sold or default sort button when that
     * sort is active (orderType 2 or 1), and leaves every button alone for other values.
     */
    private void endProgress() {
        dismissLoadingDialog();
        if (orderType == 2) {
            binding.buttonOrderSold.setEnabled(false);
        } else if (orderType == 1) {
            binding.buttonOrderDefault.setEnabled(false);
        }
    }

    private void startProgress() {
        showLoadingDialog();
    }

    private void showLoadingDialog() {
        // The dialog is built once and reused. Its cancel listener does nothing, so cancelling
        // only hides the dialog.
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


    private void showShare() {
        String title = activityEntity.getName();
        // The share link carries the event id, and the title and text use the event name.
        String url = "http://shop.example/wap/activity-itemlist.html?id=" + activityEntity.getId();
        String content = activityEntity.getName() + "限时特卖专场正在抢购中，时间有限，赶快来抢~";
        AppController.getInstance().showShare(title, url, content);
    }


    private void dismissLoadingDialog() {
        Log.e("Third", "dismissLoadingDialog");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The index defaults to 0 when the extra is missing. The cast assumes the list was put
        // there by newInstance.
        position = intent.getIntExtra(ACTIVITY_POSITION, 0);
        activityEntities = (ArrayList<ActivityListResult.ActivityEntity>) intent.getSerializableExtra(ACTIVITY_ENTITIES);
        activityEntity = activityEntities.get(position);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_today_hot);
        setSupportActionBar(binding.toolbar);
        initCartFloatingView(binding.buttonAddCart, binding.buttonAddCartLabel);
        setupView();
        // onCreate makes no request itself; requestInitData runs only from the filter group's
        // onClickListener callback, so the first load depends on this call reaching that callback.
        sortFilterViewGroup.onClickTimeOrderButton();
    }

}
