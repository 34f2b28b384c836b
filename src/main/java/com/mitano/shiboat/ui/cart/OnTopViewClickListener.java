/*
 * Callbacks raised by a cart top row, each given the row's position.
 */
package com.mitano.shiboat.ui.cart;

public interface OnTopViewClickListener {

    void onContentClick(int storePosition);

    void onShopChecked(int storePosition, boolean isChecked);

    void onActivityClick(int storePosition);

}
