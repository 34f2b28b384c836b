/*
 * Lists saved Address beans, showing name, phone, display address, an identification label and a
 * default checkbox, with edit and delete buttons on each row. Bind derives the checkbox state and
 * the labels from each Address. Each holder's click handlers look up the Address at the holder's
 * current layout position and pass it to the AddressesRecyclerViewListener given to the
 * constructor. Clicks change no data in the adapter; rows change only when setAddresses replaces
 * the list and refreshes all rows.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Address;
import com.mitano.shiboat.ui.activity.profile.AddressesRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.AddressViewsHolder> {

    private List<Address> addresses;
    private AddressesRecyclerViewListener listener;
    private Context context;
    /**
     * Overwritten during bind with the position of any row whose address is the default.
     */
    private int defaultAddressPosition;

    public AddressesAdapter(Context context, AddressesRecyclerViewListener listener) {
        this.context = context;
        this.addresses = new ArrayList<>();
        this.listener = listener;
    }

    private Address getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Every row shares one layout, so the view type is always 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(AddressViewsHolder holder, int position) {
        Address address = getItem(position);
        // The row is the default only when getIsDefault returns 1; any other value is shown as
        // non-default. The default row's checkbox is disabled so it can't be unchecked, while the
        // other rows stay clickable and can become the default.
        if(address.getIsDefault()==1) {
            holder.isDefaultCB.setChecked(true);
            defaultAddressPosition = position;
            holder.isDefaultCB.setEnabled(false);
            holder.defaultTV.setText("默认地址");
        } else {
            holder.isDefaultCB.setChecked(false);
            holder.isDefaultCB.setEnabled(true);
            holder.defaultTV.setText("设为默认");
        }

        // A null identification is shown as unauthenticated, and the null check comes before the
        // Boolean is unboxed.
        if(address.getIdentification()!=null && address.getIdentification()) {
            holder.isIdentificationTV.setText(R.string.label_authed);
        }else {
            holder.isIdentificationTV.setText(R.string.label_unauth);
        }

        holder.nameTV.setText(address.getName());
        holder.telephoneTV.setText(address.getPhone());
        holder.addressTV.setText(address.getDisplayAddress());
    }

    @Override
    public AddressViewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new AddressViewsHolder(view);
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses.clear();
        this.addresses.addAll(addresses);
        notifyDataSetChanged();
    }

    /**
     * Listeners are attached once per holder and find their row at click time with
     * getLayoutPosition, so they still match the right address after the holder is rebound
     * elsewhere.
     */
    public class AddressViewsHolder extends RecyclerView.ViewHolder {

        public AppCompatCheckBox isDefaultCB;
        public RelativeLayout editButton;
        public RelativeLayout deleteButton;

        public TextView nameTV;
        public TextView isIdentificationTV;
        public TextView telephoneTV;
        public TextView addressTV;
        public TextView defaultTV;

        public AddressViewsHolder(View itemView) {
            super(itemView);
            isDefaultCB = (AppCompatCheckBox) itemView.findViewById(R.id.cb_default);
            editButton = (RelativeLayout) itemView.findViewById(R.id.rl_edit_button);
            deleteButton = (RelativeLayout) itemView.findViewById(R.id.rl_delete_button);
            nameTV = (TextView) itemView.findViewById(R.id.name);
            isIdentificationTV = (TextView) itemView.findViewById(R.id.tv_identification);
            telephoneTV = (TextView) itemView.findViewById(R.id.telephone);
            addressTV = (TextView) itemView.findViewById(R.id.address);
            defaultTV = (TextView) itemView.findViewById(R.id.item_address_default_tv);

            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    Address address = getItem(position);
                    listener.onEdit(address);
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    Address address = getItem(position);
                    listener.onDelete(address);
                }
            });

            // The click only reports the address to the listener; the checkbox keeps whatever
            // state the click gave it until setAddresses triggers a rebind.
            isDefaultCB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    Address address = getItem(position);

                    listener.onSetDefault(address);
                }
            });
        }
    }
}
