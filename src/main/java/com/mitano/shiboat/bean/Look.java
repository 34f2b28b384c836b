package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.io.Serializable;

/**
 * Holds display text plus a flag. The flag's getter is isState.
 */
public class Look implements Serializable {
    @c_2(a = "view_text")
    private String text;

    @c_2(a = "if_high_light")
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
