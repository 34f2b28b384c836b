/*
 * Maps the top-level category list; each Category carries an int id and a name.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * First-level categories of get.cat.info (asked without a cat_id), listed under "class".
 */
public class FirstClassCategoryResult {
    /**
     * class is a Java keyword, so the annotation binds the key to another field name; if the
     * response lacks the key, the list stays null.
     */
    @SerializedName("class")
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {
        @SerializedName("cat_id")
        private int id;

        @SerializedName("cat_name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
