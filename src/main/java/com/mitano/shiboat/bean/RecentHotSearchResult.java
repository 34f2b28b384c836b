package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.util.List;

/**
 * Both lists stay null when their key is absent, so callers must null-check before iterating.
 */
public class RecentHotSearchResult {

    /**
     * The field is named users but holds the history search words.
     */
    @c_2(a = "historySearchWords")
    private List<String> users;

    @c_2(a = "hotSearchWords")
    private List<HotSearchWord> hots;


    /**
     * Accessors keep the snake-case field name, so the bean-style property is Search_keywords.
     */
    public static class HotSearchWord {

        @c_2(a = "search_keywords")
        private String search_keywords;

        @c_2(a = "url")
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
