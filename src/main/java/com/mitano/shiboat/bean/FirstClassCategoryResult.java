package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.util.List;

/**
 * First-level categories of get.cat.info (asked without a cat_id), listed under "class".
 */
public class FirstClassCategoryResult {
    @c_2(a = "class")
    private List<Category> categories;

    /**
     * Null while the list was never filled, so callers check before iterating.
     */
    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {
        /**
         * A primitive int, so a category without an id reads as 0.
         */
        @c_2(a = "cat_id")
        private int id;

        @c_2(a = "cat_name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
