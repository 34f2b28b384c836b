/*
 * Wraps one row of the cart list: an integer view type from the constants below, plus the goods
 * node or shop node that the row displays. The body holders read the goods node in bind, so body
 * rows must carry one.
 */
package com.mitano.shiboat.ui.cart;

import java.io.Serializable;

public class CartEntity implements Serializable {
    /**
     * Seven distinct type codes, numbered 1 to 7, one for each kind of cart row.
     */
    public static final int TOP_VIEW_TYPE = 1;

    public static final int BODY_VIEW_TYPE = 2;
    public static final int BODY_VIEW_EDIT_TYPE = 3;
    public static final int SPACE_VIEW_TYPE = 4;
    public static final int TAIL_VIEW_TYPE = 5;
    public static final int INVALID_BODY_VIEW_TYPE = 6;
    public static final int INVALID_BODY_VIEW_EDIT_TYPE = 7;
    private int type;
    private Cart.GoodsNode goodsNode;
    private Cart.ShopNode shopNode;

    public Cart.GoodsNode getGoodsNode() {
        return goodsNode;
    }

    public Cart.ShopNode getShopNode() {
        return shopNode;
    }

    public int getType() {
        return type;
    }

    public void setGoodsNode(Cart.GoodsNode goodsNode) {
        this.goodsNode = goodsNode;
    }

    public void setShopNode(Cart.ShopNode shopNode) {
        this.shopNode = shopNode;
    }

    public void setType(int type) {
        this.type = type;
    }

}
