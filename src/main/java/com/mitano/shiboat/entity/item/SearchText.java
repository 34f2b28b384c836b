package com.mitano.shiboat.entity.item;

/**
 * One entry of the user's recent searches: the query text as the server returned it.
 */
public class SearchText {
    /**
     * Null until set; the text is kept exactly as received.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
