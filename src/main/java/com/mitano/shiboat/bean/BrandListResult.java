/*
 * The outer class declares no fields, so Gson reads nothing into it; the nested Brand maps one
 * brand's id, name and logo.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Brand list of category.brand.get.list. Only the brand type is read; BrandListNewResult holds
 * the list the brand screen shows.
 */
public class BrandListResult {

    public static class Brand {
        /**
         * A brand without brand_id keeps the int default 0.
         */
        @SerializedName("brand_id")
        private int id;

        @SerializedName("brand_name")
        private String name;

        @SerializedName("brand_logo")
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
