/*
 * Serializable pair of display text from view_text and a highlight flag from if_high_light, filled
 * by Gson.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Look implements Serializable {
    @SerializedName("view_text")
    private String text;

    /**
     * The highlight flag is stored under the name state, which gives the bean property name state.
     */
    @SerializedName("if_high_light")
    private boolean state;

    public String getText() {
        return text;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setText(String text) {
        this.text = text;
    }
}
