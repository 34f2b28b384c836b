/*
 * Shows a two-pane category screen: a left list of top-level categories loaded from the server,
 * and a right three-column grid that is currently filled from locally built sample entries.
 * onCreateView wires the left adapter first, then builds the sample grid and its adapter, and then
 * posts the first request. When that reply arrives, the parsed categories go to the left adapter,
 * and the first one's cat_id triggers a second request. Tapping a left entry triggers the same
 * second request with that entry's id. Each request signs its parameter map with
 * CommonUtils.genSign before posting it to URLConfig.domain.
 */
package com.mitano.shiboat.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.mitano.shiboat.constant.CategoryGridType;
import com.mitano.shiboat.constant.URLConfig;
import com.mitano.shiboat.databinding.FragmentCategoryBinding;
import com.mitano.shiboat.entity.CategoryGrid;
import com.mitano.shiboat.entity.item.Category;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.adapter.category.CategoryLeftAdapter;
import com.mitano.shiboat.ui.adapter.category.CategoryRightAdapter;
import com.mitano.shiboat.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CategoryFragment extends DefaultFragment {
    private FragmentCategoryBinding binding;
    private CategoryRightAdapter adapter;
    private CategoryLeftAdapter leftAdapter;

    /**
     * The right grid's span lookup reads this list, so it must be assigned before setupRightData
     * installs that lookup. initFakeData fills it and only then calls setupRightData.
     */
    private List<CategoryGrid> categoryGrids;

    /**
     * Forwards the id of a tapped left entry to requestSecondCategory, so a tap and the first
     * reply's default selection take the same path.
     */
    private CategoryLeftAdapter.OnCategoryClick onCategoryClick = new CategoryLeftAdapter.OnCategoryClick() {
        @Override
        public void onClick(String id) {
            requestSecondCategory(id);
        }
    };

    /**
     * Builds one Top banner entry followed by three sections, each of one Title and five Grid
     * cells, 19 entries in all. With the spans set in setupRightData, each section lays out as a
     * full-width title, then a row of three cells, then a row of two.
     */
    private void initFakeData() {
        categoryGrids = new ArrayList<>();
        CategoryGrid topGrid = new CategoryGrid();
        topGrid.setGridType(CategoryGridType.Top);
        topGrid.setImageRes(R.mipmap.image_test_banner);
        categoryGrids.add(topGrid);

        CategoryGrid title = new CategoryGrid();
        title.setGridType(CategoryGridType.Title);
        title.setName("大炮");
        categoryGrids.add(title);

        for (int i = 0; i < 5; i++) {
            CategoryGrid grid = new CategoryGrid();
            grid.setGridType(CategoryGridType.Grid);
            Category category = new Category();
            category.setImageRes(R.mipmap.image_test_category);
            category.setCat_name("迫击炮");
            grid.setCategory(category);
            categoryGrids.add(grid);
        }

        title = new CategoryGrid();
        title.setGridType(CategoryGridType.Title);
        title.setName("大炮");
        categoryGrids.add(title);

        for (int i = 0; i < 5; i++) {
            CategoryGrid grid = new CategoryGrid();
            grid.setGridType(CategoryGridType.Grid);
            Category category = new Category();
            category.setImageRes(R.mipmap.image_test_category);
            category.setCat_name("迫击炮");
            grid.setCategory(category);
            categoryGrids.add(grid);
        }

        title = new CategoryGrid();
        title.setGridType(CategoryGridType.Title);
        title.setName("大炮");
        categoryGrids.add(title);

        for (int i = 0; i < 5; i++) {
            CategoryGrid grid = new CategoryGrid();
            grid.setGridType(CategoryGridType.Grid);
            Category category = new Category();
            category.setImageRes(R.mipmap.image_test_category);
            category.setCat_name("迫击炮");
            grid.setCategory(category);
            categoryGrids.add(grid);
        }

        setupRightData();
    }

    private void requestFirstCategoryData() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "get.cat.info");
        params.put("format", "json");
        params.put("v", "v1");
        params.put("sign_type", "MD5");
        // The timestamp goes in before sign, so genSign receives the map with every other
        // parameter already present; sign itself is added after.
        params.put("timestamp", CommonUtils.getTimestamp());
        params.put("sign", CommonUtils.genSign(params));
        CommonUtils.printParams(params);
        // The request is built from POST, URLConfig.domain, the reply and error listeners, and the
        // signed map, and is passed to a_2.a().a(...).
        com.android.volley.a.a_2.a().a(new a_2(Request.Method.POST,
                URLConfig.domain, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println(response);
                try {
                    // optJSONObject returns null when "result" is absent, and the next optString
                    // call then throws. That and any other parsing failure is caught below and
                    // only printed, leaving the left list as it was.
                    JSONObject result = response.optJSONObject("result");
                    Type type = new TypeToken<List<Category>>() {
                    }.getType();
                    // The "class" field holds a JSON array as text. Gson turns it into Category
                    // objects through the TypeToken type, which keeps the List element type that
                    // erasure would otherwise lose.
                    List<Category> entities = new Gson().fromJson(result.optString("class"), type);
                    leftAdapter.setCategories(entities);
                    // The second level is loaded only for the first category, and only when the
                    // list is non-empty, so an empty "class" array sends no further request.
                    if (entities.size() > 0)
                        requestSecondCategory(entities.get(0).getCat_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, params));
    }

    /**
     * Sends the same signed parameter set as the first request, plus class_id. class_id is put
     * before timestamp and sign, so it is part of the map genSign receives. The reply is printed
     * and not used further.
     */
    private void requestSecondCategory(String class_id) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "get.cat.info");
        params.put("format", "json");
        params.put("v", "v1");
        params.put("class_id", class_id);
        params.put("sign_type", "MD5");
        params.put("timestamp", CommonUtils.getTimestamp());
        params.put("sign", CommonUtils.genSign(params));
        CommonUtils.printParams(params);
        com.android.volley.a.a_2.a().a(new a_2(Request.Method.POST,
                URLConfig.domain, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, params));
    }

    /**
     * Must run before requestFirstCategoryData, because the first reply's listener writes to
     * leftAdapter.
     */
    private void setupLeftData() {
        leftAdapter = new CategoryLeftAdapter(getContext());
        leftAdapter.setOnCategoryClick(onCategoryClick);
        binding.leftCategoryRecyclerView.setAdapter(leftAdapter);
    }

    /**
     * Each row has three spans. Top and Title entries take all 3, so each fills a row on its own,
     * and every other type takes 1, giving three category cells per row. The lookup reads
     * categoryGrids, so this must not run before that list exists.
     */
    private void setupRightData() {
        adapter = new CategoryRightAdapter(getContext());
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return categoryGrids.get(position).getGridType() == CategoryGridType.Top
                        ? 3 : categoryGrids.get(position).getGridType() == CategoryGridType.Title
                        ? 3 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setCategoryGrids(categoryGrids);
    }

    /**
     * Both method values go into the same HashMap key, so the later put wins and the map is signed
     * with user.get.info. The fixed timestamp and user_id are sent as they stand, and the reply is
     * only printed.
     */
    public void login() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "category.cat.get");
        params.put("format", "json");
        params.put("v", "v1");

        params.put("method", "user.get.info");
        params.put("user_id", "3");
        params.put("fields", "");

        params.put("sign_type", "MD5");
        params.put("timestamp", "20000000");
        params.put("sign", CommonUtils.genSign(params));
        System.out.println(params);
        com.android.volley.a.a_2.a().a(new a_2(Request.Method.POST,
                URLConfig.domain, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, params));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. The left list needs its layout manager and adapter before any reply
        // comes back, and initFakeData must set categoryGrids before the right grid's span lookup
        // can run.
        binding = FragmentCategoryBinding.inflate(inflater, container, false);
        binding.leftCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setupLeftData();
        initFakeData();
        requestFirstCategoryData();
        return binding.getRoot();
    }
}
