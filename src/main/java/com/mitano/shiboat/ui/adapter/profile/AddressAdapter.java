/*
 * Shows AddressEntity rows, each built by AddressViewHolder.newInstance from the item_address_old
 * layout and filled by the holder's bind. The adapter owns its list, which starts empty;
 * setAddresses replaces the whole list and redraws every row.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.AddressEntity;
import com.mitano.shiboat.ui.adapter.profile.vh.AddressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressViewHolder> {

    private Context context;

    private List<AddressEntity> addressEntities;

    public AddressAdapter(Context context) {
        this.context = context;
        this.addressEntities = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return addressEntities.size();
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.bind(addressEntities.get(position));
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return AddressViewHolder.newInstance(
                LayoutInflater.from(context).inflate(R.layout.item_address_old,
                        parent,
                        false));
    }

    /**
     * The entries are copied into the adapter's own list, so later edits to the caller's list stay
     * hidden until this is called again.
     */
    public void setAddresses(List<AddressEntity> entities) {
        addressEntities.clear();
        addressEntities.addAll(entities);
        notifyDataSetChanged();
    }
}
