/*
 * Supplies brand cells to a RecyclerView from its own list of brands. setBrands replaces that list
 * and refreshes the view, and every view holder receives the same shared click listener. Tapping a
 * cell looks up the brand at that position and opens BrandGoodsActivity with its id.
 */
package com.mitano.shiboat.ui.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.BrandListResult;
import com.mitano.shiboat.listener.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandViewHolder> {
    private Context context;
    /**
     * Owned by the adapter and created in the constructor, so it is never null; setBrands refills
     * it in place.
     */
    private List<BrandListResult.Brand> brands;

    private OnBrandClick onBrandClick;

    public BrandAdapter(Context context) {
        this.context = context;
        brands = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        holder.bind(brands.get(position));
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All holders share one listener; the position they report is used to index brands.
        return BrandViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_home_brand_cell, parent, false), onItemClick);
    }

    public void setBrands(List<BrandListResult.Brand> brands) {
        // Copies the caller's entries into the adapter's own list, so a null argument throws from
        // addAll.
        this.brands.clear();
        this.brands.addAll(brands);
        notifyDataSetChanged();
    }

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            // The brand is looked up at click time, so it reflects the list as it stands after the
            // latest setBrands.
            BrandGoodsActivity.newInstance(context, brands.get(position).getId());
            if(onBrandClick != null) {
            }
        }

        @Override
        public void onCheck(int position, boolean isChecked) {
        }
    };

    public void setOnBrandClick(OnBrandClick onBrandClick) {
        this.onBrandClick = onBrandClick;
    }

    public interface OnBrandClick {
        void onClick(int adPosition);
    }
}
