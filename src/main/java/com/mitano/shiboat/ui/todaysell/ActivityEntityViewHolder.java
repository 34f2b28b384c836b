/*
 * Shows one activity in a list row: a swipeable strip of its images with a page indicator, its
 * name, and a countdown either to its end or to its start. bind stores the activity and the
 * underway flag, splits the image string into pages, picks the countdown label and then calls
 * refreshTime. refreshTime can later be called again on its own to move the countdown, using the
 * activity and flag saved by the last bind. A tap on any image page reports the holder's adapter
 * position to the OnItemClick passed at creation.
 */
package com.mitano.shiboat.ui.todaysell;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ActivityListResult;
import com.mitano.shiboat.databinding.ViewActivityBinding;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.adapter.home.HomeHeaderPagerAdapter;
import com.mitano.shiboat.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ActivityEntityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ActivityListResult.ActivityEntity activityEntity;
    /**
     * True when the activity is running, so the countdown targets its end time; false targets its
     * start time. Set by bind and read by refreshTime.
     */
    private boolean underway;
    private Context context;
    private OnItemClick onItemClick;
    private RelativeLayout buttonGoDetail;
    private ViewPager imageViewPager;
    private TextView textCountDownLabel;
    private CountdownView countdownView;
    private TextView textActivityName;
    private CircleIndicator indicator;

    /**
     * Private, so creation goes through newInstance. Looks up every child view once and routes
     * detail-button taps to onClick.
     */
    private ActivityEntityViewHolder(View itemView, Context context, OnItemClick onItemClick) {
        super(itemView);

        this.context = context;
        this.onItemClick = onItemClick;

        imageViewPager = (ViewPager) itemView.findViewById(R.id.top_news_view_pager);
        textCountDownLabel = (TextView) itemView.findViewById(R.id.text_countdown_label);
        countdownView = (CountdownView) itemView.findViewById(R.id.countdownView);
        textActivityName = (TextView) itemView.findViewById(R.id.text_activity_name);
        indicator = (CircleIndicator) itemView.findViewById(R.id.indicator);
        buttonGoDetail = (RelativeLayout) itemView.findViewById(R.id.button_go_detail);
        buttonGoDetail.setOnClickListener(this);
    }

    public static ActivityEntityViewHolder newInstance(View itemView,
                                                       Context context, OnItemClick onItemClick) {
        return new ActivityEntityViewHolder(itemView, context, onItemClick);
    }


    private HomeHeaderPagerAdapter topImagePagerAdapter;

    /**
     * Builds one page per image URL and gives the pager a fresh adapter on each call, so a
     * recycled holder drops the previous activity's pages. An empty list leaves the pager with no
     * pages.
     */
    private void setupHeadImage(final List<String> images) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ViewActivityBinding binding = ViewActivityBinding.inflate(LayoutInflater.from(context));
            Glide.with(AppController.getInstance()).load(images.get(i)).into(binding.imageActivity);
            binding.imageActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        // getAdapterPosition is read at tap time, not at bind time, so the
                        // position stays right after items move. It is RecyclerView.NO_POSITION
                        // (-1) if the holder is no longer in the list.
                        onItemClick.onClick(getAdapterPosition());
                    }
                }
            });

            views.add(binding.getRoot());
        }

        topImagePagerAdapter = new HomeHeaderPagerAdapter(views);
        imageViewPager.setAdapter(topImagePagerAdapter);
        indicator.setViewPager(imageViewPager);
    }

    public void bind(ActivityListResult.ActivityEntity activity, boolean underway) {
        this.underway = underway;
        activityEntity = activity;
        textActivityName.setText(activity.getName());
        String jsonStrImages = activity.getImages();
        List<String> images = new ArrayList<>();
        // Images arrive as one comma-separated string: "a.jpg,b.jpg" gives two pages, while null
        // or empty gives none. String.split drops trailing empties, so "a.jpg," gives one page.
        if (jsonStrImages != null && jsonStrImages.length() > 0) {
            String[] strings = jsonStrImages.split(",");
            for (String s : strings) {
                images.add(s);
            }
        }
        setupHeadImage(images);
        if (underway) {
            textCountDownLabel.setText("距离活动结束:");
        } else {
            textCountDownLabel.setText("距离活动开始:");
        }
        // Runs after both the flag and the activity are stored, since refreshTime reads both.
        refreshTime();
    }

    public ActivityListResult.ActivityEntity getActivityEntity() {
        return activityEntity;
    }

    @Override
    public void onClick(View v) {
        Log.e("EntityViewHolder", v.toString());
        if (v == buttonGoDetail) {
            Log.e("EntityViewHolder", v.toString());
        }
    }

    /**
     * The activity's times are in seconds and are scaled to milliseconds before the current time
     * is subtracted: an end time of 3600 gives 3,600,000 ms minus now. A target already passed
     * gives a negative span. This must follow a bind, as activityEntity is null until then.
     */
    public void refreshTime() {
        if (underway) {
            long endTime = activityEntity.getEndTime() * 1000L;
            countdownView.updateShow(endTime - DateUtils.currentTimeMillis());
        } else {
            long startTime = activityEntity.getStartTime() * 1000L;
            countdownView.updateShow(startTime - DateUtils.currentTimeMillis());
        }
    }
}
