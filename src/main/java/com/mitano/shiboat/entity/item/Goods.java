/*
 * A plain holder that is Serializable, so it can go into an Intent extra or a Bundle. Each field
 * is set one at a time through its setter and read back through its getter, with no checks and no
 * derived values.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

/**
 * Locally built goods item (sample data): drawable ids for the goods and nation images, whole
 * yuan prices, and the discount, nation and warehouse as display strings.
 */
public class Goods implements Serializable {
    /**
     * An unset resource id stays at 0, the int default.
     */
    private int imageRes;
    private int nationImageRes;
    private String name;
    private String nation;
    private String warehouse;
    /**
     * Kept as ready-made text and not computed from price and oldPrice, so changing either price
     * does not update it.
     */
    private String discount;
    private int price;
    /**
     * Nothing checks that oldPrice is above price or that either one is positive.
     */
    private int oldPrice;

    public String getDiscount() {
        return discount;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public int getNationImageRes() {
        return nationImageRes;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public int getPrice() {
        return price;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationImageRes(int nationImageRes) {
        this.nationImageRes = nationImageRes;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }
}
