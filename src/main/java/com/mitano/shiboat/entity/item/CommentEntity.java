/*
 * Holds one comment record with plain accessors: text content; int user, rate and shop ids; a
 * picture string and an icon string; and an account name. Nothing is validated or derived.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class CommentEntity implements Serializable {
    private String content;
    /**
     * The int ids start at 0, so an id of 0 cannot be told apart from one that was never set.
     */
    private int user_id;
    private int rate_id;
    private String item_pic;
    private String user_icon;
    /**
     * shop_id is an int here, while other classes in this package keep shop ids as strings. Moving
     * a shop id between them needs an explicit conversion.
     */
    private int shop_id;
    private String login_account;

    public String getContent() {
        return content;
    }

    public String getItem_pic() {
        return item_pic;
    }

    public String getLogin_account() {
        return login_account;
    }

    public int getRate_id() {
        return rate_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItem_pic(String item_pic) {
        this.item_pic = item_pic;
    }

    public void setLogin_account(String login_account) {
        this.login_account = login_account;
    }

    public void setRate_id(int rate_id) {
        this.rate_id = rate_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
