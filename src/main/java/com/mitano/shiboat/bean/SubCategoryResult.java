/*
 * Models a category response as a two-level tree. The top level holds a recommendation image and
 * link, a status, a message and a list of SecondCategory entries, and each SecondCategory holds
 * its ThirdCategory children. Gson fills the whole tree from one JSON object by following the
 * nested lists, and callers walk it from getSecondCategories down to getThirdCategories.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 二级分类数据(三级分类数据)
 */

public class SubCategoryResult {

    @SerializedName("recommendPicUrl")
    private String recommendPicUrl;
    @SerializedName("recommendUrl")
    private String recommendUrl;
    /**
     * The JSON key is class, which is a Java keyword, so the list is kept under another field
     * name; an absent key leaves the list null rather than empty.
     */
    @SerializedName("class")
    private List<SecondCategory> secondCategories;

    /**
     * status and message have no annotation, so Gson reads them from keys with exactly these
     * names.
     */
    private String status;
    private String message;

    public void setRecommendPicUrl(String recommendPicUrl) {
        this.recommendPicUrl = recommendPicUrl;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }

    public void setSecondCategories(List<SecondCategory> secondCategories) {
        this.secondCategories = secondCategories;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRecommendPicUrl() {
        return recommendPicUrl;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public List<SecondCategory> getSecondCategories() {
        return secondCategories;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Unlike ThirdCategory, this class is not Serializable. Its id is an int, so a missing cat_id
     * reads as 0.
     */
    public static class SecondCategory{
        @SerializedName("cat_id")
        private int id;
        @SerializedName("cat_name")
        private String name;
        @SerializedName("subClass")
        private List<ThirdCategory> thirdCategories;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setThirdCategories(List<ThirdCategory> thirdCategories) {
            this.thirdCategories = thirdCategories;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ThirdCategory> getThirdCategories() {
            return thirdCategories;
        }

    }

    /**
     * Implements Serializable, so a single leaf category can be passed on through Java
     * serialization without its parent.
     */
    public static class ThirdCategory implements Serializable{
        @SerializedName("cat_id")
        private int id;
        @SerializedName("cat_logo")
        private String logo;
        @SerializedName("cat_name")
        private String name;

        public void setId(int id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
