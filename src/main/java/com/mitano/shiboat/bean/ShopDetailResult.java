/*
 * Holds a shop's header data as read by Gson: background, logo, name, location, summary, a
 * favourite flag and three Score ratings. Each @SerializedName annotation ties a field to a JSON
 * key, so renaming a Java field is harmless, but changing an annotation changes which key is read.
 * Score is a nested type shared by the three rating fields. Each rating stays null when its key is
 * absent, while favourite stays false.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

public class ShopDetailResult {

    @SerializedName("shopBg")
    private String background;
    /**
     * Gson matches the key "DescripScore" exactly, including its leading capital, so it must stay
     * spelled as it is even though the sibling keys start in lower case.
     */
    @SerializedName("DescripScore")
    private Score descript;
    @SerializedName("isFavorite")
    private boolean favorite;
    @SerializedName("location")
    private String location;
    @SerializedName("logisticsScore")
    private Score logistics;
    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String name;
    @SerializedName("sellerScore")
    private Score seller;
    @SerializedName("summary")
    private String summary;
    public String getBackground() {
        return background;
    }
    public Score getDescript() {
        return descript;
    }
    public String getLocation() {
        return location;
    }
    public Score getLogistics() {
        return logistics;
    }
    public String getLogo() {
        return logo;
    }
    public String getName() {
        return name;
    }
    public Score getSeller() {
        return seller;
    }
    public String getSummary() {
        return summary;
    }
    public boolean isFavorite() {
        return favorite;
    }
    public void setBackground(String background) {
        this.background = background;
    }
    public void setDescript(Score descript) {
        this.descript = descript;
    }
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
    public void setLocation(String location) {
        this.location = location;
    }
    public void setLogistics(Score logistics) {
        this.logistics = logistics;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setSeller(Score seller) {
        this.seller = seller;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * One rating. score is read as a float, while better and degree are kept as raw strings with
     * no parsing here, so callers compare or show them as given.
     */
    public static class Score{
        @SerializedName("isBetter")
        private String better;
        @SerializedName("degree")
        private String degree;
        @SerializedName("score")
        private float score;
        public String getBetter() {
            return better;
        }
        public String getDegree() {
            return degree;
        }
        public float getScore() {
            return score;
        }
        public void setBetter(String better) {
            this.better = better;
        }
        public void setDegree(String degree) {
            this.degree = degree;
        }
        public void setScore(float score) {
            this.score = score;
        }
    }

}
