/*
 * Feeds the left-hand list of first-level categories and tracks which one is selected. Each row
 * shows the category name and whether it is the selected one. A tap moves the selection, redraws
 * every row, and reports the tapped category's id to the registered OnCategoryClick.
 */
package com.mitano.shiboat.ui.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.FirstClassCategoryResult;
import com.mitano.shiboat.listener.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class CategoryLeftAdapter extends RecyclerView.Adapter<LeftCategoryViewHolder> {

    private Context context;

    /**
     * Index of the highlighted row, starting at 0. It is left as it is when setCategories replaces
     * the list.
     */
    private int currentSel;

    private List<FirstClassCategoryResult.Category> categories;

    private OnCategoryClick onCategoryClick;

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            currentSel = position;
            // A full refresh is used because the previous index is not kept, so both the old and
            // the new selected rows get redrawn.
            notifyDataSetChanged();
            if (onCategoryClick != null) {
                onCategoryClick.onClick(categories.get(position).getId());
            }
        }

        @Override
        public void onCheck(int position, boolean checked) {

        }
    };

    public interface OnCategoryClick {
        void onClick(int categoryId);
    }

    public CategoryLeftAdapter(Context context) {
        this.context = context;
        currentSel = 0;
        categories = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(LeftCategoryViewHolder holder, int position) {
        holder.setText(categories.get(position).getName());
        holder.setSelect(position == currentSel);
    }

    @Override
    public LeftCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LeftCategoryViewHolder.newInstance(
                LayoutInflater.from(context).inflate(R.layout.item_category_left, parent, false), onItemClick);
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not show until this is called again.
     */
    public void setCategories(List<FirstClassCategoryResult.Category> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    public void setOnCategoryClick(OnCategoryClick onCategoryClick) {
        this.onCategoryClick = onCategoryClick;
    }
}
