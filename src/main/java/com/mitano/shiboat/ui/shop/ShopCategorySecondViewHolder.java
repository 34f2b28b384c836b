/*
 * Holds one second-level category row. bind puts the node's name on a clickable text. Tapping that
 * text sends the holder's adapter position to the adapter's OnItemClick, which opens this
 * category's goods.
 */
package com.mitano.shiboat.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class ShopCategorySecondViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClick onItemClick;

    private RelativeLayout buttonAllGoods;

    private TextView buttonCategory;


    private ShopCategorySecondViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        buttonCategory = (TextView) itemView.findViewById(R.id.button_category);
        // Only the category text is clickable, not the rest of the item view.
        buttonCategory.setOnClickListener(this);
    }

    public static ShopCategorySecondViewHolder newInstance(View itemView, OnItemClick onItemClick) {
        return new ShopCategorySecondViewHolder(itemView, onItemClick);
    }

    /**
     * The node must be non-null, since getName is called on it.
     */
    public void bind(ShopCategoryNode shopCategoryAdapter) {
        buttonCategory.setText(shopCategoryAdapter.getName());
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (onItemClick != null) {
            onItemClick.onClick(position);
        }
    }
}
