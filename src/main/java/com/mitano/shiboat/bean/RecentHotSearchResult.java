/*
 * Holds recent and popular search words as Gson reads them. The "historySearchWords" array of
 * plain strings goes into users. The "hotSearchWords" array of objects becomes HotSearchWord
 * entries, each pairing a keyword with a url.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentHotSearchResult {

    @SerializedName("historySearchWords")
    private List<String> users;

    @SerializedName("hotSearchWords")
    private List<HotSearchWord> hots;


    public static class HotSearchWord {

        @SerializedName("search_keywords")
        private String search_keywords;

        @SerializedName("url")
        private String url;

        public void setSearch_keywords(String search_keywords) {
            this.search_keywords = search_keywords;
        }

        public String getSearch_keywords() {
            return search_keywords;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public List<HotSearchWord> getHots() {
        return hots;
    }

    public void setHots(List<HotSearchWord> hots) {
        this.hots = hots;
    }
}
