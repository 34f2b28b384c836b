/*
 * Drives the right-hand category grid from a list of CategoryGrid rows. Each row's grid type,
 * through its raw value, picks one of three holder kinds: a recommendation banner, a section
 * title, or a third-level category cell. Taps on banners and cells come back through one
 * OnItemClick. It opens the goods list for a cell, or the recommendation URL in WebActivity for
 * the banner. Title holders are built without a click callback.
 */
package com.mitano.shiboat.ui.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.SearchResult;
import com.mitano.shiboat.bean.SubCategoryResult;
import com.mitano.shiboat.constant.CategoryGridType;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<CategoryGrid> categoryGrids;

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            // The fields set on the row decide the target: a third category comes first, and
            // otherwise a SubCategoryResult marks the Top banner. Only the id and name are copied
            // into a SearchResult.Category, which is what ThirdCategoryGoodsActivity receives.
            if (categoryGrids.get(position).getThirdCategory() != null) {
                SearchResult.Category category = new SearchResult.Category();
                SubCategoryResult.ThirdCategory thirdCategory = categoryGrids.get(position).getThirdCategory();
                category.setId(thirdCategory.getId());
                category.setName(thirdCategory.getName());
                ThirdCategoryGoodsActivity.newInstance(context, category);
            } else if (categoryGrids.get(position).getSubCategoryResult() != null) {
                WebActivity.newInstance(context, categoryGrids.get(position).getSubCategoryResult().getRecommendUrl());
            }
        }

        @Override
        public void onCheck(int position, boolean checked) {

        }
    };

    public CategoryRightAdapter(Context context) {
        this.context = context;
        categoryGrids = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return categoryGrids.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw value of the row's type is the view type, and onCreateViewHolder compares it
        // back against the CategoryGridType raw values.
        return categoryGrids.get(position).getGridType().raw;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding checks the holder's class rather than the view type, and each branch reads only
        // the one field its row kind fills.
        if (holder instanceof RightDetailTopViewHolder) {
            ((RightDetailTopViewHolder) holder).setImageView(categoryGrids.get(position)
                    .getSubCategoryResult().getRecommendPicUrl());
        } else if (holder instanceof RightDetailTitleViewHolder) {
            ((RightDetailTitleViewHolder) holder).setTextView(categoryGrids.get(position)
                    .getSecondCategory().getName());
        } else if (holder instanceof RightDetailItemViewHolder) {
            ((RightDetailItemViewHolder) holder).bind(categoryGrids.get(position).getThirdCategory());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == CategoryGridType.Top.raw) {
            holder = RightDetailTopViewHolder.newInstance(
                    LayoutInflater.from(context).inflate(R.layout.item_category_top, parent, false), onItemClick);
        } else if (viewType == CategoryGridType.Title.raw) {
            holder = RightDetailTitleViewHolder.newInstance(
                    LayoutInflater.from(context).inflate(R.layout.item_category_title, parent, false));
        } else if (viewType == CategoryGridType.Grid.raw) {
            holder = RightDetailItemViewHolder.newInstance(
                    LayoutInflater.from(context).inflate(R.layout.item_category_cell, parent, false), onItemClick);
        } else {
            // A raw value other than the three known types fails here instead of returning a null
            // holder.
            throw new RuntimeException("Not support view type");
        }
        return holder;
    }

    public void setCategoryGrids(List<CategoryGrid> categoryGrids) {
        this.categoryGrids.clear();
        this.categoryGrids.addAll(categoryGrids);
        notifyDataSetChanged();
    }
}
