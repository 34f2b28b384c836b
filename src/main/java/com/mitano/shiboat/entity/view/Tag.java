/*
 * Pairs an int id with a hot search word and an optional attribute map, so all three can be
 * carried together as one object.
 */
package com.mitano.shiboat.entity.view;

import com.mitano.shiboat.bean.RecentHotSearchResult;

import java.util.Map;

public class Tag {
    private int id;
    private RecentHotSearchResult.HotSearchWord hot;
    /**
     * A wildcard-typed map, so callers can read entries but must cast what they get; it is null
     * until setAttrs is called.
     */
    private Map<?, ?> attrs;

    public Map<?, ?> getAttrs() {
        return attrs;
    }

    public RecentHotSearchResult.HotSearchWord getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    /**
     * Sets only id and hot; attrs is left null.
     */
    public Tag(int id, RecentHotSearchResult.HotSearchWord hot) {
        this.id = id;
        this.hot = hot;
    }

    public void setAttrs(Map<?, ?> attrs) {
        this.attrs = attrs;
    }

    public void setHot(RecentHotSearchResult.HotSearchWord hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }
}
