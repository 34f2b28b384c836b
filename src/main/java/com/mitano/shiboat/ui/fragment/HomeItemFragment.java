/*
 * Builds the home feed from one signed acapp.homepage request and shows it in a twelve-span grid
 * with pull-to-refresh. getData posts the request when the view is created and on each refresh.
 * Its reply stops the refresh spinner and goes to handleData, which turns each present section of
 * "result" into title and item entries in homeGrids. handleData then calls initRecyclerView, which
 * installs a span lookup that reads homeGrids and hands the same list to a new HomeAdapter. An
 * error reply only stops the spinner and keeps whatever was shown.
 */
package com.mitano.shiboat.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.b.a_2;
import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.HomeGridType;
import com.mitano.shiboat.constant.URLConfig;
import com.mitano.shiboat.databinding.FragmentHomeItemBinding;
import com.mitano.shiboat.entity.HomeGrid;
import com.mitano.shiboat.entity.item.Brand;
import com.mitano.shiboat.entity.item.FocusEntity;
import com.mitano.shiboat.entity.item.HomeTitle;
import com.mitano.shiboat.entity.item.Merchandise;
import com.mitano.shiboat.entity.item.National;
import com.mitano.shiboat.entity.item.SaleEntity;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.adapter.home.HomeAdapter;
import com.mitano.shiboat.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeItemFragment extends DefaultFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Replaced by a new list on every reply that has a result. The span lookup reads this field by
     * position, so it and the adapter must hold the same list.
     */
    private List<HomeGrid> homeGrids;
    private FragmentHomeItemBinding binding;
    private HomeAdapter adapter;

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "acapp.homepage");
        params.put("format", "json");
        params.put("v", "v1");
        params.put("sign_type", "MD5");
        params.put("timestamp", CommonUtils.getTimestamp());
        // sign is computed only after every other parameter, including the timestamp, is in the
        // map given to genSign.
        params.put("sign", CommonUtils.genSign(params));
        CommonUtils.printParams(params);
        // Posted to URLConfig.domain with the signed map; the listener receives the reply as a
        // JSONObject.
        com.android.volley.a.a_2.a().a(new a_2(Request.Method.POST, URLConfig.domain, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply that comes after the user left the screen is dropped.
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                handleData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the spinner is reset, so a failed refresh leaves the previous grid and
                // adapter in place.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }, params));
    }

    /**
     * Each section that is present adds a title row followed by its items, in a fixed order:
     * focus, new, sale, national, brands, select. A reply without "result" leaves the list as it
     * was, as an error does.
     */
    private void handleData(JSONObject response) {
        JSONObject result = response.optJSONObject("result");
        if (result == null) return;
        homeGrids = new ArrayList<>();
        // This check tests the field's content; the list sections below are shown only when
        // their value is an array.
        if (!result.isNull("recommendPic") && !TextUtils.isEmpty(result.optString("recommendPic"))) {
            // Gson reads the whole recommendPic value as a list of FocusEntity, and all of them go
            // into one Focus entry, which the grid shows as a single full-width row.
            Type type = new TypeToken<List<FocusEntity>>() {
            }.getType();
            List<FocusEntity> entities = new Gson().fromJson(result.optString("recommendPic"), type);
            HomeGrid focusGrid = new HomeGrid();
            focusGrid.setGridType(HomeGridType.Focus);
            focusGrid.setFocusEntities(entities);
            homeGrids.add(focusGrid);
        }

        // The today-new title is added even when the array is empty, unlike the sale section
        // below, which also needs a length above zero.
        if (!result.isNull("todayNew") && result.optJSONArray("todayNew") != null) {
            HomeGrid title = new HomeGrid();
            HomeTitle homeTitle = new HomeTitle();
            homeTitle.setTitle(getString(R.string.label_new_per_day));
            homeTitle.setShowMore(false);
            title.setTitle(homeTitle);
            title.setGridType(HomeGridType.Title);
            homeGrids.add(title);

            // Each element is fetched with optString, which gives its JSON text, and parsed on its
            // own into a Merchandise. Each becomes a GoodsGrid cell of 4 spans, so three fit in a
            // row.
            JSONArray array = result.optJSONArray("todayNew");
            Type type = new TypeToken<Merchandise>() {
            }.getType();
            for (int i = 0; i < array.length(); i++) {
                HomeGrid topGrid = new HomeGrid();
                Merchandise merchandise = new Gson().fromJson(array.optString(i), type);
                topGrid.setGridType(HomeGridType.GoodsGrid);
                topGrid.setMerchandise(merchandise);
                homeGrids.add(topGrid);
            }
        }

        if (!result.isNull("todaySale") && result.optJSONArray("todaySale") != null
                && result.optJSONArray("todaySale").length() > 0) {
            HomeGrid title = new HomeGrid();
            HomeTitle homeTitle = new HomeTitle();
            JSONArray jsonArray = result.optJSONArray("todaySale");
            homeTitle.setTitle(getString(R.string.label_today_hot));
            homeTitle.setShowMore(false);
            // The countdown comes from the first sale item's end_time minus the current time in
            // ms; an empty sale section is not shown.
            homeTitle.setCountDown(jsonArray.optJSONObject(0).optLong("end_time") - System.currentTimeMillis());
            // Both title values read index 0 only; the end_time values of later sale items are not
            // used for the title.
            homeTitle.setEndTime(jsonArray.optJSONObject(0).optLong("end_time"));
            title.setTitle(homeTitle);
            title.setGridType(HomeGridType.Title);
            homeGrids.add(title);

            Type type = new TypeToken<SaleEntity>() {
            }.getType();
            for (int i = 0; i < jsonArray.length(); i++) {
                HomeGrid grid = new HomeGrid();
                // Sale items use the same GoodsGrid type and span as today-new items, but carry a
                // SaleEntity instead of a Merchandise.
                SaleEntity saleEntity = new Gson().fromJson(jsonArray.optString(i), type);
                grid.setGridType(HomeGridType.GoodsGrid);
                grid.setSale(saleEntity);
                homeGrids.add(grid);
            }
        }

        if (!result.isNull("national") && result.optJSONArray("national") != null) {
            HomeGrid title = new HomeGrid();
            HomeTitle homeTitle = new HomeTitle();
            homeTitle.setTitle(getString(R.string.label_national));
            homeTitle.setShowMore(false);
            title.setTitle(homeTitle);
            title.setGridType(HomeGridType.Title);
            homeGrids.add(title);

            JSONArray jsonArray = result.optJSONArray("national");
            Type type = new TypeToken<National>() {
            }.getType();
            for (int i = 0; i < jsonArray.length(); i++) {
                HomeGrid grid = new HomeGrid();
                National national = new Gson().fromJson(jsonArray.optString(i), type);
                // National entries reuse the Brand grid type, so they get the Brand span of 3,
                // four to a row. They are told apart from brands only by which setter filled them.
                grid.setGridType(HomeGridType.Brand);
                grid.setNational(national);
                homeGrids.add(grid);
            }
        }

        if (!result.isNull("recommendBrands") && result.optJSONArray("recommendBrands") != null) {
            HomeGrid title = new HomeGrid();
            HomeTitle homeTitle = new HomeTitle();
            homeTitle.setTitle(getString(R.string.label_brand_recommend));
            homeTitle.setShowMore(false);
            title.setTitle(homeTitle);
            title.setGridType(HomeGridType.Title);
            homeGrids.add(title);

            JSONArray jsonArray = result.optJSONArray("recommendBrands");
            Type type = new TypeToken<Brand>() {
            }.getType();
            for (int i = 0; i < jsonArray.length(); i++) {
                HomeGrid grid = new HomeGrid();
                // Brand entries take 3 of 12 spans, so four brands share a row; a count not
                // divisible by four leaves the last row short.
                Brand brand = new Gson().fromJson(jsonArray.optString(i), type);
                grid.setGridType(HomeGridType.Brand);
                grid.setBrand(brand);
                homeGrids.add(grid);
            }
        }

        if (!result.isNull("select") && result.optJSONArray("select") != null) {

            HomeGrid title = new HomeGrid();
            HomeTitle homeTitle = new HomeTitle();
            homeTitle.setTitle(getString(R.string.label_goods_recommend));
            homeTitle.setShowMore(false);
            title.setTitle(homeTitle);
            title.setGridType(HomeGridType.Title);
            homeGrids.add(title);

            JSONArray jsonArray = result.optJSONArray("select");
            Type type = new TypeToken<Merchandise>() {
            }.getType();
            for (int i = 0; i < jsonArray.length(); i++) {
                HomeGrid grid = new HomeGrid();
                Merchandise merchandise = new Gson().fromJson(jsonArray.optString(i), type);
                // GoodsList entries take all 12 spans, so select items show one per row, unlike
                // the three-per-row today-new cells.
                grid.setGridType(HomeGridType.GoodsList);
                grid.setMerchandise(merchandise);
                homeGrids.add(grid);
            }
        }

        // Runs on every reply that has a result, so each refresh builds a new layout manager and
        // adapter rather than updating the old ones.
        initRecyclerView();
    }


    private void initRecyclerView() {
        // 12 is divisible by both 4 and 3, so goods cells of 4 fit three per row and brand cells
        // of 3 fit four per row. Title, TitleWithTime, GoodsList and Focus take all 12, and any
        // other type takes 1.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 12);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (homeGrids.get(position).getGridType() == HomeGridType.Title
                        || homeGrids.get(position).getGridType() == HomeGridType.TitleWithTime)
                        || homeGrids.get(position).getGridType() == HomeGridType.GoodsList ? 12
                        : homeGrids.get(position).getGridType() == HomeGridType.GoodsGrid ? 4 :
                        homeGrids.get(position).getGridType() == HomeGridType.Brand ? 3 :
                                homeGrids.get(position).getGridType() == HomeGridType.Focus ? 12 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        // The progress bar is hidden here, once data has been laid out, so it stays up until a
        // reply with a result arrives.
        binding.progressBar.setVisibility(View.GONE);
        adapter.setHomeGrids(homeGrids);
    }

    /**
     * Passes no arguments, since getData uses only fixed parameters.
     */
    public static HomeItemFragment newInstance() {
        HomeItemFragment fragment = new HomeItemFragment();
        return fragment;
    }

    public HomeItemFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomeItemBinding.inflate(inflater, container, false);
        // The fragment itself is the refresh listener, so a pull calls onRefresh and through it
        // getData.
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_purple,
                android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // The first load starts as soon as the view is inflated; later loads come only from
        // pull-to-refresh.
        getData();
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Each pull sends a new request, and the spinner stays on until the reply or error
        // listener turns it off.
        getData();
    }
}
