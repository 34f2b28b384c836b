/*
 * Shows the home page as a 12-column grid of typed HomeGrid cells, with pull-to-refresh and a
 * back-to-top button. onCreateView registers with EventBus, requests home data through
 * AppController and builds the RecyclerView. The data itself arrives later as a Boolean event on
 * the main thread. On a true result, getData takes AppController's grid list and hands it to the
 * adapter. The span lookup reads the same list through the homeGrids field. Pull-to-refresh asks
 * AppController for data again, and the next event ends the spinner.
 */
package com.mitano.shiboat.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.constant.HomeGridType;
import com.mitano.shiboat.databinding.FragmentHomeItemBinding;
import com.mitano.shiboat.ui.DefaultFragment;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeItemFragment extends DefaultFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Null until the first successful getData. The span lookup indexes into this field, so it must
     * stay the same list the adapter holds.
     */
    private List<HomeGrid> homeGrids;

    private HomeAdapter adapter;

    private FragmentHomeItemBinding binding;

    private void initRecyclerView(){
        // Twelve columns allow rows of one, two, three or four cells: 12, 6, 4 and 3 spans.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 12);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (homeGrids.get(position).getGridType() == HomeGridType.FLOOR_TYPE_ONE ||
                        homeGrids.get(position).getGridType() == HomeGridType.FLOOR_TYPE_TWO){
                    return 12;
                } else if (homeGrids.get(position).getGridType() == HomeGridType.Title ||
                        homeGrids.get(position).getGridType() == HomeGridType.TodayHotTitle ||
                        homeGrids.get(position).getGridType() == HomeGridType.TitleWithTime ||
                        homeGrids.get(position).getGridType() == HomeGridType.GoodsList ||
                        homeGrids.get(position).getGridType() == HomeGridType.GETCOUPON){
                    return 12;
                } else if (homeGrids.get(position).getGridType() == HomeGridType.GoodsGrid){
                    // Four of twelve spans places three goods cells per row.
                    return 4;
                } else if (homeGrids.get(position).getGridType() == HomeGridType.Brand){
                    return 4;
                } else if (homeGrids.get(position).getGridType() == HomeGridType.COUNTRY){
                    // Three of twelve spans places four country cells per row.
                    return 3;
                } else if (homeGrids.get(position).getGridType() == HomeGridType.Focus){
                    return 12;
                } else if (homeGrids.get(position).getGridType() == HomeGridType.BrandList){
                    return 12;
                } else if (homeGrids.get(position).getGridType() == HomeGridType.GoodsGridList){
                    return 12;
                } else if (homeGrids.get(position).getGridType() == HomeGridType.GoodsGridDetail){
                    // Six of twelve spans places two detail cells per row.
                    return 6;
                }
                // Any type not listed, or a null type, takes one span, so twelve such cells share
                // one row.
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getContext()));
    }

    private void initRecyclerViewData(){
        adapter.setHomeGrids(homeGrids);
        binding.progressBar.setVisibility(View.GONE);
    }

    private void initView() {
        binding.buttonGoTop.setOnClickListener(this);
        initRecyclerView();
    }

    public static HomeItemFragment newInstance(){
        return new HomeItemFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregistering in onDestroyView, so a recreated view
        // registers only once. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        binding = FragmentHomeItemBinding.inflate(inflater, container, false);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_purple,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        // false marks the initial load, while onRefresh passes true. The result comes back through
        // getData.
        AppController.getInstance().fetchHomePageData(false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(Boolean finished){
        // Only a true result updates the list. Any result turns off the loading indicators.
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.progressBar.setVisibility(View.GONE);
        if (finished != null && finished){
            // The list is read from AppController and not from the event, and the span lookup
            // reads it through the homeGrids field.
            homeGrids = AppController.getInstance().getHomeGrids();
            initRecyclerViewData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonGoTop){
            binding.recyclerView.smoothScrollToPosition(0);
            // The back-to-top and add-to-cart buttons and the cart label are all hidden once the
            // list starts scrolling back to the top.
            binding.buttonGoTop.hide();
            binding.buttonAddCart.hide();
            binding.buttonAddCartLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is turned off in getData when the matching event arrives, whatever its
        // value.
        AppController.getInstance().fetchHomePageData(true);
    }
}
