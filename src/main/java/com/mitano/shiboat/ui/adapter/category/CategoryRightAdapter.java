/*
 * Drives the right-hand detail grid, a mixed list of banner images, section titles and category
 * cells described by CategoryGrid entries. getItemViewType turns each entry's grid type into its
 * raw int, and onCreateViewHolder maps that int back to a holder and layout. onBindViewHolder then
 * picks what to bind by checking the holder's class. Only cell holders get the click handler, and
 * a tap on any cell opens SecondCategoryActivity. setCategoryGrids replaces the whole list and
 * redraws.
 */
package com.mitano.shiboat.ui.adapter.category;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.CategoryGridType;
import com.mitano.shiboat.entity.CategoryGrid;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.activity.SecondCategoryActivity;
import com.mitano.shiboat.ui.adapter.category.vh.RightDetailItemViewHolder;
import com.mitano.shiboat.ui.adapter.category.vh.RightDetailTitleViewHolder;
import com.mitano.shiboat.ui.adapter.category.vh.RightDetailTopViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<CategoryGrid> categoryGrids;

    public CategoryRightAdapter(Context context) {
        this.context = context;
        categoryGrids = new ArrayList<>();
    }

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            // The tapped position is not read, so every cell opens the same screen with no extras.
            Intent intent = new Intent(context, SecondCategoryActivity.class);
            context.startActivity(intent);
        }

        @Override
        public void onCheck(int position, boolean checked) {

        }
    };

    @Override
    public int getItemCount() {
        return categoryGrids.size();
    }

    /**
     * The raw value doubles as the view type, so each CategoryGridType needs a distinct raw value
     * for the recycler to keep holder kinds apart.
     */
    @Override
    public int getItemViewType(int position) {
        return categoryGrids.get(position).getGridType().raw;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch by holder class works because onCreateViewHolder creates one holder class per
        // view type. For example, a Title entry gets a RightDetailTitleViewHolder, and only its
        // name is read.
        if (holder instanceof RightDetailTopViewHolder) {
            ((RightDetailTopViewHolder) holder).setImageView(categoryGrids.get(position).getImageRes());
        } else if (holder instanceof RightDetailTitleViewHolder) {
            ((RightDetailTitleViewHolder) holder).setTextView(categoryGrids.get(position).getName());
        } else if (holder instanceof RightDetailItemViewHolder) {
            ((RightDetailItemViewHolder) holder).bind(categoryGrids.get(position).getCategory());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Compares against the same raw values getItemViewType returns. Any other value throws, so
        // a new grid type needs its own branch here.
        if (viewType == CategoryGridType.Top.raw) {
            viewHolder = RightDetailTopViewHolder.newInstance(
                    LayoutInflater.from(context).inflate(
                            R.layout.item_category_top,
                            parent,
                            false
                    )
            );
        } else if (viewType == CategoryGridType.Title.raw) {
            viewHolder = RightDetailTitleViewHolder.newInstance(
                    LayoutInflater.from(context).inflate(
                            R.layout.item_category_title,
                            parent,
                            false
                    )
            );
        } else if (viewType == CategoryGridType.Grid.raw) {
            // Cell holders are the only ones given onItemClick, so banners and titles do not react
            // to taps.
            viewHolder = RightDetailItemViewHolder.newInstance(
                    LayoutInflater.from(context).inflate(
                            R.layout.item_category_cell,
                            parent,
                            false
                    ),
                    onItemClick
            );
        } else {
            throw new RuntimeException("Not support view type");
        }
        return viewHolder;
    }

    /**
     * Copies the entries into the adapter's own list and redraws everything, since types and
     * positions may all change.
     */
    public void setCategoryGrids(List<CategoryGrid> categoryGrids) {
        this.categoryGrids.clear();
        this.categoryGrids.addAll(categoryGrids);
        notifyDataSetChanged();
    }
}
