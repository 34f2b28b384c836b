/*
 * Holds its own copy of the country list and shows each country in an item_home_national_cell
 * built by HomeBrandViewHolder, with every cell sharing one click listener. A click passes the
 * adapter position back, and the listener reads that entry's country id and name to open
 * CountryActivity.
 */
package com.mitano.shiboat.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.National;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.todaysell.CountryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Country cells of the home page; a click opens that country's goods.
 */
public class HomeNationalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<National> nationals;

    public HomeNationalAdapter(Context context) {
        this.context = context;
        nationals = new ArrayList<>();
    }

    /**
     * Replaces the whole list and redraws every cell. A null argument throws from addAll, and an
     * empty list leaves no cells.
     */
    public void setNationals(List<National> nationals) {
        this.nationals.clear();
        this.nationals.addAll(nationals);
        notifyDataSetChanged();
    }

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            // A null entry opens nothing. For example, an entry with id "12" opens country 12
            // under that entry's name.
            if (nationals.get(position) != null) {
                // The country id is held as a string; a non-numeric id makes parseInt throw.
                CountryActivity.newInstance(context, Integer.parseInt(nationals.get(position).getCountry_id()),
                        nationals.get(position).getName());
            }
        }

        @Override
        public void onCheck(int position, boolean isChecked) {

        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell uses the one layout. The parent is passed for layout params without attaching
        // the cell.
        return HomeBrandViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_home_national_cell, parent, false), onItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (nationals.get(position) != null)
            ((HomeBrandViewHolder) holder).bind(nationals.get(position));
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too; their cells are created but never bound.
        return nationals.size();
    }
}
