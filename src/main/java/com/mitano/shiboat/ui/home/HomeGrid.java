/*
 * Holds the data for one cell of the home page list, tagged with a HomeGridType. HomeItemFragment
 * reads the type to choose the cell's span width. Each field has a plain getter and setter, and
 * nothing in the class ties the type to which payload fields are filled. Callers set the fields
 * that match the type and leave the rest null. The class implements Serializable, so serializing
 * an instance succeeds only if every non-null field value is itself serializable.
 */
package com.mitano.shiboat.ui.home;

import com.mitano.shiboat.bean.Floor;
import com.mitano.shiboat.constant.HomeGridType;
import com.mitano.shiboat.entity.item.Brand;
import com.mitano.shiboat.entity.item.FocusEntity;
import com.mitano.shiboat.entity.item.GetCoupon;
import com.mitano.shiboat.entity.item.Goods;
import com.mitano.shiboat.entity.item.HomeTitle;
import com.mitano.shiboat.entity.item.Merchandise;
import com.mitano.shiboat.entity.item.National;
import com.mitano.shiboat.entity.item.SaleEntity;

import java.io.Serializable;
import java.util.List;

public class HomeGrid implements Serializable{
    /**
     * Read by the fragment's span-size lookup. A cell whose type matches none of the lookup's
     * branches gets a single span.
     */
    private HomeGridType gridType;

    /**
     * The single-item fields suit cells that show one object; the list fields below suit cells
     * that carry a whole row or pager.
     */
    private HomeTitle title;
    private Goods goods;
    private Merchandise merchandise;
    private Brand brand;
    private National national;
    /**
     * Lists are stored by reference, so changes the caller makes after setting them are seen
     * through the getters.
     */
    private List<Merchandise> merchandises;
    private List<Brand> brands;
    private List<National> nationals;
    private List<FocusEntity> focusEntities;
    private Floor floor;
    private List<SaleEntity> sales;
    private GetCoupon coupon;

    public Brand getBrand() {
        return brand;
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public GetCoupon getCoupon() {
        return coupon;
    }

    public Floor getFloor() {
        return floor;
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

    public List<Merchandise> getMerchandises() {
        return merchandises;
    }

    public National getNational() {
        return national;
    }

    public List<National> getNationals() {
        return nationals;
    }

    public List<SaleEntity> getSales() {
        return sales;
    }

    public HomeTitle getTitle() {
        return title;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setCoupon(GetCoupon coupon) {
        this.coupon = coupon;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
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

    public void setMerchandises(List<Merchandise> merchandises) {
        this.merchandises = merchandises;
    }

    public void setNational(National national) {
        this.national = national;
    }

    public void setNationals(List<National> nationals) {
        this.nationals = nationals;
    }

    public void setSales(List<SaleEntity> sales) {
        this.sales = sales;
    }

    public void setTitle(HomeTitle title) {
        this.title = title;
    }
}
