package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

/**
 * Brand list of category.brand.get.list. Only the brand type is read; BrandListNewResult holds
 * the list the brand screen shows.
 */
public class BrandListResult {

    /**
     * Each brand carries its id, name and logo; nothing here holds a list of them.
     */
    public static class Brand {
        /**
         * A primitive int, so a brand without an id reads as 0, not null.
         */
        @c_2(a = "brand_id")
        private int id;

        @c_2(a = "brand_name")
        private String name;

        @c_2(a = "brand_logo")
        private String logo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
