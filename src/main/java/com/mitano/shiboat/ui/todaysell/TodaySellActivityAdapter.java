/*
 * Binds sale events to RecyclerView rows and adds one footer row after them, while keeping the
 * event rows' time display refreshed. A Timer started in the constructor posts a runnable to a
 * Handler once a second. That runnable calls refreshTime on every view holder recorded during
 * binding, keyed by event id. The owner has to call stopRefreshTime when it is done, or the timer
 * keeps running.
 */
package com.mitano.shiboat.ui.todaysell;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ActivityListResult;
import com.mitano.shiboat.listener.OnItemClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TodaySellActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for event rows; FOOTER is the single row that follows them.
     */
    private final static int BODY = 1;

    private final static int FOOTER = 2;

    private Context context;

    private List<ActivityListResult.ActivityEntity> activityEntities;

    private OnItemClick onItemClick;

    /**
     * Passed to both row kinds at bind time so they can tell running events from upcoming ones.
     */
    private boolean underway;
    /**
     * True until the first timer is scheduled. stopRefreshTime does not set it back, so a later
     * startRefreshTime on the same adapter schedules nothing.
     */
    private boolean isCancel = true;
    private Timer mTimer;
    /**
     * Created on the thread that builds the adapter, so the posted refreshes run on that thread's
     * looper and not on the Timer thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Maps event id to the holder most recently bound to it; binding again with the same id
     * replaces the entry.
     */
    private final SparseArray<ActivityEntityViewHolder> mCountdownVHList;

    public TodaySellActivityAdapter(Context context, boolean underway, OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        this.context = context;
        this.activityEntities = new ArrayList<ActivityListResult.ActivityEntity>();
        mCountdownVHList = new SparseArray<ActivityEntityViewHolder>();
        this.underway = underway;
        startRefreshTime();
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer, so an empty list still shows one row. With 3 events,
        // positions 0–2 are event rows and position 3 is the footer.
        return activityEntities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= activityEntities.size()) {
            return FOOTER;
        } else {
            return BODY;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityEntityViewHolder) {
            ((ActivityEntityViewHolder) holder).bind(activityEntities.get(position), underway);
            // Recording the holder here is what brings it into the one-second refresh loop.
            mCountdownVHList.put(activityEntities.get(position).getId(), ((ActivityEntityViewHolder) holder));
        } else if (holder instanceof TodaySellFooterViewHolder) {
            ((TodaySellFooterViewHolder) holder).bind(underway);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == BODY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_today_sell, parent, false);
            holder = ActivityEntityViewHolder.newInstance(view, context, onItemClick);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_today_sell_footer, parent, false);
            holder = TodaySellFooterViewHolder.newInstance(view);
        }
        return holder;
    }


    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen. A null argument would throw in addAll, which is why callers pass an empty list
     * instead.
     */
    public void setActivityEntities(List<ActivityListResult.ActivityEntity> activityEntities) {
        this.activityEntities.clear();
        this.activityEntities.addAll(activityEntities);
        notifyDataSetChanged();
    }

    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCountdownVHList.size() != 0) {
                // Locks the map while walking it by index, fetching each holder through keyAt and
                // then get.
                synchronized (mCountdownVHList) {
                    for (int i = 0; i < mCountdownVHList.size(); i++) {
                        int key = mCountdownVHList.keyAt(i);
                        ActivityEntityViewHolder viewHolder = mCountdownVHList.get(key);
                        ((ActivityEntityViewHolder) viewHolder).refreshTime();
                    }
                }
            }
        }
    };

    public void startRefreshTime() {
        if (isCancel) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            isCancel = false;
            //定时任务
            mTimer = new Timer();
            // Runs once immediately and then every 1000 ms. The timer thread only posts the
            // runnable and does no view work itself.
            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    mHandler.post(mRefreshTimeRunnable);
                }
            }, 0, 1000);

        }
    }

    /**
     * Does nothing if no timer was ever created.
     */
    public void stopRefreshTime() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

}
