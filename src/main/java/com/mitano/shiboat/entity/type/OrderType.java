/*
 * Maps the order status codes 0 to 5 onto enum constants, each carrying its numeric id and a short
 * Chinese display label.
 */
package com.mitano.shiboat.entity.type;

public enum OrderType {
    WAIT_BUYER_PAY(0, "待付款"),//等待买家付款
    WAIT_SELLER_SEND_GOODS(1, "待发货"),//等待卖家发货
    WAIT_BUYER_CONFIRM_GOODS(2, "待收货"),//卖家已发货，等待买家收货
    TRADE_FINISHED(3, "待评价"),//交易完成
    TRADE_CLOSED(4, "退货中"),
    TRADE_CLOSED_BY_SYSTEM(5, "订单关闭");

    public int id;
    public String state;

    OrderType(int id, String state) {
        this.id = id;
        this.state = state;
    }

    /**
     * Looks up a constant by its id through an explicit switch rather than by ordinal, so any id
     * outside 0 to 5, such as 9 or -1, returns TRADE_CLOSED_BY_SYSTEM instead of failing.
     */
    public static OrderType get(int id) {
        OrderType orderType;
        switch (id) {
            case 0:
                orderType = OrderType.WAIT_BUYER_PAY;
                break;
            case 1:
                orderType = OrderType.WAIT_SELLER_SEND_GOODS;
                break;
            case 2:
                orderType = OrderType.WAIT_BUYER_CONFIRM_GOODS;
                break;
            case 3:
                orderType = OrderType.TRADE_FINISHED;
                break;
            case 4:
                orderType = OrderType.TRADE_CLOSED;
                break;
            case 5:
                orderType = OrderType.TRADE_CLOSED_BY_SYSTEM;
                break;
            default:
                orderType = OrderType.TRADE_CLOSED_BY_SYSTEM;
                break;
        }
        return orderType;
    }

    /**
     * Returns the id as text, so WAIT_SELLER_SEND_GOODS prints as "1" in string concatenation;
     * name() still gives the constant's name.
     */
    @Override
    public String toString() {
        return Integer.toString(this.id);
    }
}
