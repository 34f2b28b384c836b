/*
 * Callbacks that cart item rows raise; the shown edit holder passes its adapter position to
 * onGoodsDelete.
 */
package com.mitano.shiboat.ui.cart;

public interface OnBodyViewClickListener {

    void onGoodsChecked(int storePosition, boolean isChecked);

    void onGoodsChangeCount(int storePosition, int count);

    void onGoodsContentClick(int storePosition);

    void onGoodsDelete(int storePosition);

    void onGoodsPromotionChangeClick(int storePosition);

}
