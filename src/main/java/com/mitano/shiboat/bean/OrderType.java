/*
 * Order status enum: each constant carries a numeric id and a display label, get turns a number
 * into a constant, and toString returns the label.
 */
package com.mitano.shiboat.bean;

public enum OrderType {
    WAIT_BUYER_PAY(0,"待付款"), WAIT_SELLER_SEND_GOODS(1,"待发货"),
    WAIT_BUYER_CONFIRM_GOODS(2,"待收货"), TRADE_FINISHED(3,"待评价"),
    TRADE_CLOSED(4,"退货中"), TRADE_CLOSED_BY_SYSTEM(5,"订单关闭"),ORDER_FINISHED(6,"已完成");
    public int id;
    public String state;

    OrderType(int id, String state) {
        this.id = id;
        this.state = state;
    }

    /**
     * Matches by the switch, not by the id fields, so a new constant needs both an id and a case.
     * Any number outside 0 to 6, for example 7 or -1, returns TRADE_CLOSED_BY_SYSTEM, the same as
     * 5.
     */
    public static OrderType get(int i) {
        switch (i){
            case 0:return WAIT_BUYER_PAY;
            case 1:return WAIT_SELLER_SEND_GOODS;
            case 2:return WAIT_BUYER_CONFIRM_GOODS;
            case 3:return TRADE_FINISHED;
            case 4:return TRADE_CLOSED;
            case 5:return TRADE_CLOSED_BY_SYSTEM;
            case 6:return ORDER_FINISHED;
            default:break;
        }
        return TRADE_CLOSED_BY_SYSTEM;
    }

    /**
     * name() and Enum.valueOf are unaffected, so this changes only what printing and string
     * concatenation show, as in Order.toString.
     */
    @Override
    public String toString() {
        return state;
    }
}
