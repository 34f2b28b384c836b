/*
 * Holds one home grid entry as a tagged record: a HomeGridType tag plus slots for a focus list,
 * merchandise, goods, brand, national, title and sale. Each slot has its own plain getter and
 * setter. The class never links the tag to which slot is filled, so a setter never clears the
 * other slots. Any slot that was never set reads back as null.
 */
package com.mitano.shiboat.entity;

import com.mitano.shiboat.constant.HomeGridType;
import com.mitano.shiboat.entity.item.Brand;
import com.mitano.shiboat.entity.item.FocusEntity;
import com.mitano.shiboat.entity.item.Goods;
import com.mitano.shiboat.entity.item.HomeTitle;
import com.mitano.shiboat.entity.item.Merchandise;
import com.mitano.shiboat.entity.item.National;
import com.mitano.shiboat.entity.item.SaleEntity;

import java.io.Serializable;
import java.util.List;

public class HomeGrid implements Serializable {
    /**
     * The list reference is stored and returned as given. Changes made through the caller's list
     * therefore also appear through getFocusEntities, and the reverse holds too.
     */
    private List<FocusEntity> focusEntities;
    private Merchandise merchandise;
    private Goods goods;
    /**
     * Callers read this tag to pick a slot. Because no setter checks it, the tag can disagree with
     * what was actually stored.
     */
    private HomeGridType gridType;
    private Brand brand;
    private National national;
    private HomeTitle title;
    private SaleEntity sale;

    public Brand getBrand() {
        return brand;
    }

    public List<FocusEntity> getFocusEntities() {
        return focusEntities;
    }

    public Goods getGoods() {
        return goods;
    }

    public HomeGridType getGridType() {
        return gridType;
    }

    public Merchandise getMerchandise() {
        return merchandise;
    }

    public National getNational() {
        return national;
    }

    public SaleEntity getSale() {
        return sale;
    }

    public HomeTitle getTitle() {
        return title;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setFocusEntities(List<FocusEntity> focusEntities) {
        this.focusEntities = focusEntities;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setGridType(HomeGridType gridType) {
        this.gridType = gridType;
    }

    public void setMerchandise(Merchandise merchandise) {
        this.merchandise = merchandise;
    }

    public void setNational(National national) {
        this.national = national;
    }

    public void setSale(SaleEntity sale) {
        this.sale = sale;
    }

    public void setTitle(HomeTitle title) {
        this.title = title;
    }
}
