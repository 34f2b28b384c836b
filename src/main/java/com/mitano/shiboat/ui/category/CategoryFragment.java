/*
 * Shows a two-pane category browser: a left list of first-level categories and a right
 * three-column grid with the selected category's contents. onCreateView builds both panes and then
 * requests the first-level list. That response fills the left adapter and at once loads the first
 * category's sub-categories. Tapping a left entry goes through onCategoryClick to
 * requestSecondCategory, which flattens the response into CategoryGrid rows for the right adapter.
 * The categoryGrids field keeps the last row list so the span lookup can size each cell.
 */
package com.mitano.shiboat.ui.category;

import okhttp3.Call;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.FirstClassCategoryResult;
import com.mitano.shiboat.bean.SubCategoryResult;
import com.mitano.shiboat.constant.CategoryGridType;
import com.mitano.shiboat.databinding.FragmentCategoryBinding;
import com.mitano.shiboat.request.CategoryService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.DefaultFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends DefaultFragment {

    private FragmentCategoryBinding binding;

    private CategoryLeftAdapter leftAdapter;

    private CategoryRightAdapter adapter;

    /**
     * Holds the last list given to the right adapter. The span lookup indexes it by adapter
     * position, so it must have the same rows in the same order as the adapter. It stays null
     * until the first sub-category response arrives.
     */
    private List<CategoryGrid> categoryGrids;

    /**
     * Connects the left adapter's taps to the sub-category request for the tapped category id.
     */
    private CategoryLeftAdapter.OnCategoryClick onCategoryClick = new CategoryLeftAdapter.OnCategoryClick() {

        @Override
        public void onClick(int categoryId) {
            requestSecondCategory(categoryId);
        }
    };

    public static CategoryFragment newInstance() {
        Bundle arguments = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Errors are ignored, and no progress dialog is shown for this request. A null or empty
     * category list leaves both panes unchanged. On success the first category is loaded, which
     * matches the left adapter's initial selection of index 0.
     */
    private void requestFirstCategoryData() {
        ModelServiceFactory.get(getActivity().getApplicationContext()).getCategoryService()
                .getFirstClassCategory(new CategoryService.FirstClassCategoryCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(FirstClassCategoryResult response, int id) {
                if (response.getCategories() == null || response.getCategories().size() == 0) {
                    return;
                }
                leftAdapter.setCategories(response.getCategories());
                requestSecondCategory(response.getCategories().get(0).getId());
            }
        });
    }

    private void requestSecondCategory(int categoryId) {
        // The host activity must be a DefaultActivity, or the cast fails. The dialog is shown
        // before the request and dismissed from onAfter, while onError does nothing itself.
        final DefaultActivity activity = (DefaultActivity) getActivity();
        activity.showProgressDialog();
        ModelServiceFactory.get(getActivity().getApplicationContext()).getCategoryService()
                .getSubClassCategory(categoryId,
                new CategoryService.SubCategoryResultCallback() {
                    @Override
                    public void onAfter(int id) {
                        activity.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(SubCategoryResult response, int id) {
                        // One Top row stands for the whole response. Each second-level category
                        // then adds a Title row followed by one Grid row per third-level category.
                        // For example, two second categories with 3 and 0 third categories give
                        // Top, Title, Grid, Grid, Grid, Title, which is six rows. A null
                        // third-level list just adds no Grid rows.
                        List<CategoryGrid> categoryGridList = new ArrayList<>();
                        CategoryGrid grid = new CategoryGrid();
                        grid.setGridType(CategoryGridType.Top);
                        grid.setSubCategoryResult(response);
                        categoryGridList.add(grid);
                        for (SubCategoryResult.SecondCategory secondCategory : response.getSecondCategories()) {
                            CategoryGrid titleGrid = new CategoryGrid();
                            titleGrid.setSecondCategory(secondCategory);
                            titleGrid.setGridType(CategoryGridType.Title);
                            categoryGridList.add(titleGrid);
                            if (secondCategory.getThirdCategories() != null) {
                                for (SubCategoryResult.ThirdCategory thirdCategory : secondCategory.getThirdCategories()) {
                                    CategoryGrid categoryGrid = new CategoryGrid();
                                    categoryGrid.setThirdCategory(thirdCategory);
                                    categoryGrid.setGridType(CategoryGridType.Grid);
                                    categoryGridList.add(categoryGrid);
                                }
                            }
                        }
                        setupRightData(categoryGridList);
                    }
                });
    }

    private void setupLeftView() {
        leftAdapter = new CategoryLeftAdapter(getContext());
        leftAdapter.setOnCategoryClick(onCategoryClick);
        binding.leftCategoryRecyclerView.setAdapter(leftAdapter);

        // Separates the left rows with a vertical-list divider in the white background color.
        binding.leftCategoryRecyclerView.addItemDecoration(new LinearLayoutColorDivider(getResources(),
                R.color.background_white, R.dimen.category_left_item_divider, LinearLayoutManager.VERTICAL));
    }

    private void setupRightData(List<CategoryGrid> categoryGrids) {
        this.categoryGrids = categoryGrids;
        adapter.setCategoryGrids(categoryGrids);
    }

    private void setupRightView() {
        adapter = new CategoryRightAdapter(getContext());
        // Each line has three spans. Top and Title rows take all 3, so each fills a whole line,
        // and Grid rows take 1, so three third-level cells share a line. For example, Top, Title
        // and four Grid rows lay out as one full line, one full line, three cells, then one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (categoryGrids.get(position).getGridType() == CategoryGridType.Top
                        || categoryGrids.get(position).getGridType() == CategoryGridType.Title) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater, container, false);
        // The left list's layout manager is set here, while the right list's is set in
        // setupRightView.
        binding.leftCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setupLeftView();
        setupRightView();
        // The request goes out only after both adapters exist, because its callbacks write into
        // leftAdapter and then into the right adapter.
        requestFirstCategoryData();
        return binding.getRoot();
    }
}
