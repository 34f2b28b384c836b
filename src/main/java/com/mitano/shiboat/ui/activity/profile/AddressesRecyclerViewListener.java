/*
 * Callback that an address list uses to report edit, delete and set-default actions on one
 * Address.
 */
package com.mitano.shiboat.ui.activity.profile;

import com.mitano.shiboat.bean.Address;

public interface AddressesRecyclerViewListener {
    public void onEdit(Address address);
    public void onDelete(Address address);
    public void onSetDefault(Address address);
}
