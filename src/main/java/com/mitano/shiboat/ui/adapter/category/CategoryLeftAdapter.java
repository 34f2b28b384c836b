/*
 * Drives the left-hand category list, where each row shows a category name and is highlighted when
 * its position equals currentSel. A tap arrives from LeftCategoryViewHolder at the shared
 * onItemClick. That handler moves the selection, redraws the rows and passes the tapped category's
 * cat_id to the listener set with setOnCategoryClick.
 */
package com.mitano.shiboat.ui.adapter.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.Category;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.adapter.category.vh.LeftCategoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryLeftAdapter extends RecyclerView.Adapter<LeftCategoryViewHolder> {
    private Context context;

    private List<Category> categories;

    /**
     * Index of the highlighted row. It starts at 0 so the first category shows as selected, and
     * setCategories leaves it unchanged.
     */
    private int currentSel;

    private OnCategoryClick onCategoryClick;

    public CategoryLeftAdapter(Context context) {
        this.context = context;
        currentSel = 0;
        categories = new ArrayList<>();
    }

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            currentSel = position;
            // A full redraw is used because both the previously selected row and the new one must
            // rebind to update their highlight.
            notifyDataSetChanged();
            // The highlight still moves when no listener is registered; only the cat_id report is
            // skipped.
            if (onCategoryClick != null) {
                onCategoryClick.onClick(categories.get(position).getCat_id());
            }
        }

        @Override
        public void onCheck(int position, boolean checked) {

        }
    };

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(LeftCategoryViewHolder holder, int position) {
        holder.setText(categories.get(position).getCat_name());
        holder.setSelect(position == currentSel);
    }

    @Override
    public LeftCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LeftCategoryViewHolder.newInstance(
                LayoutInflater.from(context).inflate(
                        R.layout.item_category_left,
                        parent,
                        false
                ),
                this.onItemClick
        );
    }

    public void setOnCategoryClick(OnCategoryClick onCategoryClick) {
        this.onCategoryClick = onCategoryClick;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not shown
     * until this is called again.
     */
    public void setCategories(List<Category> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    public interface OnCategoryClick {
        void onClick(String cat_id);
    }
}
