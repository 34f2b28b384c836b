/*
 * Child adapter for a nested row of brands. Each brand is drawn in a HomeBrandViewHolder, and a
 * tap opens WebActivity with a URL built from the brand's id.
 */
package com.mitano.shiboat.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.URLConfig;
import com.mitano.shiboat.entity.item.Brand;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<Brand> brands;

    public HomeBrandAdapter(Context context) {
        this.context = context;
        brands = new ArrayList<>();
    }

    /**
     * Copies the given brands into its own list and redraws every cell; a null argument throws in
     * addAll after the old list has already been cleared.
     */
    public void setBrands(List<Brand> brands) {
        this.brands.clear();
        this.brands.addAll(brands);
        notifyDataSetChanged();
    }


    /**
     * The url extra is URLConfig.brandWeb with the brand id appended as text; tapping a null entry
     * opens nothing.
     */
    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            if (brands.get(position) != null) {
                Intent webIntent = new Intent(context, WebActivity.class);
                webIntent.putExtra("url", URLConfig.brandWeb + brands.get(position).getBrand_id());
                context.startActivity(webIntent);
            }
        }

        @Override
        public void onCheck(int position, boolean isChecked) {

        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell, whatever its view type, uses the national cell layout.
        return HomeBrandViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_home_national_cell, parent, false), onItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null entries still count in getItemCount but are left unbound, keeping whatever the
        // recycled cell showed.
        if (brands.get(position) != null)
            ((HomeBrandViewHolder) holder).bind(brands.get(position));
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }
}
