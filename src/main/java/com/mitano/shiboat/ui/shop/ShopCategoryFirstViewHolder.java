/*
 * Holds one first-level category row. bind shows the node's name. A tap on the row's all-goods
 * button is forwarded to the adapter's OnItemClick with the holder's current adapter position.
 */
package com.mitano.shiboat.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.listener.OnItemClick;

public class ShopCategoryFirstViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClick onItemClick;

    private RelativeLayout buttonAllGoods;

    private TextView categoryName;


    private ShopCategoryFirstViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        // Only this button is clickable, not the whole item view. The adapter's click handler then
        // opens the goods list for this category.
        buttonAllGoods = (RelativeLayout) itemView.findViewById(R.id.button_all_goods);
        buttonAllGoods.setOnClickListener(this);
        categoryName = (TextView) itemView.findViewById(R.id.text_category_name);
    }

    public static ShopCategoryFirstViewHolder newInstance(View itemView, OnItemClick onItemClick) {
        return new ShopCategoryFirstViewHolder(itemView, onItemClick);
    }

    /**
     * The node must be non-null, since getName is called on it. ShopCategoryAdapter only makes
     * this holder for entities whose first field is set and whose top is null.
     */
    public void bind(ShopCategoryNode shopCategoryAdapter) {
        categoryName.setText(shopCategoryAdapter.getName());
    }

    @Override
    public void onClick(View v) {
        // May be RecyclerView.NO_POSITION (-1) if the row is being removed; such clicks are
        // ignored.
        int position = getAdapterPosition();
        if (onItemClick != null && position != RecyclerView.NO_POSITION) {
            onItemClick.onClick(position);
        }
    }
}
