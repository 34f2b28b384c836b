/*
 * Holds one row of the shop home list as a Serializable bean in which the non-null field marks the
 * row kind. ShopHomeAdapter tests the fields in the order coupons, goods, focus entities,
 * sub-slider, footer, menu and empty to choose the view, and a row with none of them set is drawn
 * as a footer. Its click handler tests goods, menu, sub-slider and footer, in that order, to
 * choose where a tap goes.
 */
package com.mitano.shiboat.ui.shop;

import com.mitano.shiboat.bean.ShopCoupon;
import com.mitano.shiboat.bean.ShopInfoResult;
import com.mitano.shiboat.entity.item.FocusEntity;

import java.io.Serializable;
import java.util.List;

public class ShopHome implements Serializable {
    private List<ShopCoupon> coupons;
    private ShopInfoResult.Goods goods;
    private List<FocusEntity> focusEntities;
    private ShopInfoResult.Slider subSlider;
    private ShopInfoResult.Menu menu;
    /**
     * A non-null footer or empty text marks the row kind; the adapter tests only whether they are
     * set.
     */
    private String footer;
    private String empty;
    private boolean noView;

    public boolean isNoView() {
        return noView;
    }

    public void setNoView(boolean noView) {
        this.noView = noView;
    }

    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public ShopInfoResult.Menu getMenu() {
        return menu;
    }

    public void setMenu(ShopInfoResult.Menu menu) {
        this.menu = menu;
    }

    public ShopInfoResult.Slider getSubSlider() {
        return subSlider;
    }

    public void setSubSlider(ShopInfoResult.Slider subSlider) {
        this.subSlider = subSlider;
    }

    public ShopInfoResult.Goods getGoods() {
        return goods;
    }

    public void setGoods(ShopInfoResult.Goods goods) {
        this.goods = goods;
    }

    public List<ShopCoupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<ShopCoupon> coupons) {
        this.coupons = coupons;
    }

    public List<FocusEntity> getFocusEntities() {
        return focusEntities;
    }

    public void setFocusEntities(List<FocusEntity> focusEntities) {
        this.focusEntities = focusEntities;
    }
}
