package com.mitano.shiboat.entity.item;

/**
 * A coupon row of the coupon picker: the amount off in whole yuan, its kind, the condition text,
 * the validity period as display text and whether the row is ticked.
 */
public class TicketEntity {
    /**
     * False by default, so a new row starts unticked.
     */
    private boolean check;
    /**
     * Amount off in whole yuan, e.g. 10 for ten yuan off.
     */
    private int number;
    /**
     * Display text only; nothing here parses it as a date.
     */
    private String date;
    private String type;
    private String desc;

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public int getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }
}
