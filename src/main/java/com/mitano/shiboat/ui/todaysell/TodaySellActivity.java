/*
 * Shows sale events in two tabs, those already running and those coming next, both filled from a
 * single list request made at creation. onCreate binds the layout and builds the tabs before it
 * sends the request. The success callback stores the response and creates one adapter per tab.
 * Tapping a row opens the detail screen with that tab's whole list and the tapped index. The
 * destroyed flag and onDestroy keep a late response from touching the screen, and onDestroy stops
 * each adapter's one-second refresh timer.
 */
package com.mitano.shiboat.ui.todaysell;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ActivityListResult;
import com.mitano.shiboat.databinding.ActivityTodaySellBinding;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.request.ActivitiesService;
import com.mitano.shiboat.ui.DefaultActivity;

import java.util.ArrayList;

public class TodaySellActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Holds the last successful response and is null until then. The click handlers read it
     * without a null check, which works because the adapters that fire those clicks are only
     * created in the same callback that sets it.
     */
    private ActivityListResult result;

    private TodaySellActivityAdapter underwayAdapter;

    private TodaySellActivityAdapter futureAdapter;

    private ActivityTodaySellBinding binding;

    /**
     * Set first in onDestroy so that a response arriving after the screen has closed is dropped
     * instead of building adapters.
     */
    private boolean destroyed;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, TodaySellActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends one request for the started and not-started event lists. Success fills both tabs;
     * failure passes the exception message to the inherited error handler.
     */
    private void requestActivity() {
        ModelServiceFactory.get(this.getApplicationContext()).getActivitiesService()
                .listStartActivity(new ActivitiesService.ActivityListResultCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(ActivityListResult response, int id) {
                        if (destroyed) {
                            return;
                        }
                        result = response;

                        // Each setup call builds a new adapter, and each adapter starts its own
                        // refresh timer in its constructor, so both timers must later be stopped
                        // in onDestroy.
                        setupUnderwayContent(result);
                        setupFutureContent(result);

                    }
                });
    }

    /**
     * Fills the second tab with events not yet started. The adapter flag is false, and a null list
     * is replaced by an empty one, so the tab then shows only the footer row.
     */
    private void setupFutureContent(ActivityListResult result) {
        futureAdapter = new TodaySellActivityAdapter(this, false, onFutureItemClick);
        binding.recyclerViewNext.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewNext.setAdapter(futureAdapter);

        if (result.getNoStartActivities() == null) {
            futureAdapter.setActivityEntities(new ArrayList<ActivityListResult.ActivityEntity>());
        } else {
            futureAdapter.setActivityEntities(result.getNoStartActivities());
        }
    }


    /**
     * Fills the first tab with running events, using adapter flag true. A null list becomes empty
     * here too, because the adapter's setter copies the list with addAll.
     */
    private void setupUnderwayContent(ActivityListResult result) {
        underwayAdapter = new TodaySellActivityAdapter(this, true, onItemClick);
        binding.recyclerViewUnderway.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewUnderway.setAdapter(underwayAdapter);

        if (result.getStartActivities() == null) {
            underwayAdapter.setActivityEntities(new ArrayList<ActivityListResult.ActivityEntity>());
        } else {
            underwayAdapter.setActivityEntities(result.getStartActivities());
        }
    }

    /**
     * Both tab indicators use the same layout with different text. TabHost.setup() has to run
     * before addTab for a TabHost taken from a layout. The running-events spec is added first, so
     * it is the tab shown initially. Each spec shows a container that already exists in the
     * layout.
     */
    private void setupView() {
        binding.buttonShare.setOnClickListener(this);
        binding.buttonBack.setOnClickListener(this);


        binding.tabhost.setup();
        View tabRight = LayoutInflater.from(this).inflate(
                R.layout.tab_underway_activity, null);
        ((TextView) tabRight.findViewById(R.id.text_info)).setText("抢购中");
        TabHost.TabSpec right = binding.tabhost.newTabSpec("underway").setIndicator(tabRight);
        right.setContent(R.id.tab1);


        View tabLeft = LayoutInflater.from(this).inflate(
                R.layout.tab_underway_activity, null);
        ((TextView) tabLeft.findViewById(R.id.text_info)).setText("下期预告");
        TabHost.TabSpec left = binding.tabhost.newTabSpec("future").setIndicator(tabLeft);
        left.setContent(R.id.tab2);

        binding.tabhost.addTab(right);
        binding.tabhost.addTab(left);

    }

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onCheck(int position, boolean isChecked) {

        }

        @Override
        public void onClick(int position) {
            Log.e("activity", "position = " + position);
            // The bounds check skips a position past the end of the current list. The full list
            // and the index are passed on so the detail screen picks the entry itself.
            if (result.getStartActivities() != null && position < result.getStartActivities().size()) {
                TodaySellDetailActivity.newInstance(TodaySellActivity.this, result.getStartActivities(), position);
            }
        }
    };


    private OnItemClick onFutureItemClick = new OnItemClick() {
        @Override
        public void onCheck(int position, boolean isChecked) {
        }

        @Override
        public void onClick(int position) {
            Log.e("activity", "position = " + position);
            if (result.getNoStartActivities() != null && position < result.getNoStartActivities().size()) {
                TodaySellDetailActivity.newInstance(TodaySellActivity.this, result.getNoStartActivities(), position);
            }
        }
    };


    /**
     * Shares a fixed title, text and link for the whole sale page through the app-wide share
     * helper.
     */
    private void showShare() {
        String title = "今日特卖－好物商城";
        String content = "多场特卖专场正在抢购中，时间有限，赶快来抢~";
        String url = "http://shop.example/wap/activity-index.html";
        AppController.getInstance().showShare(title, url, content);
    }


    @Override
    public void onClick(View v) {
        if (v == binding.buttonShare) {
            showShare();
        } else if (v == binding.buttonBack) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_today_sell);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        // The views must exist before the request goes out, because the response callback writes
        // straight into the binding's recycler views.
        setupView();
        requestActivity();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // An adapter is still null if no response arrived before the screen closed, so each stop
        // call is guarded.
        if (futureAdapter != null) {
            futureAdapter.stopRefreshTime();
        }
        if (underwayAdapter != null) {
            underwayAdapter.stopRefreshTime();
        }
        super.onDestroy();
    }
}
