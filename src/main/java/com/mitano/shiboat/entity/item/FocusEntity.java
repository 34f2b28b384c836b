/*
 * Holds one focus entry as four strings: an id, a link, link info and a link target. Each is
 * stored and returned unchanged, and each is null until set.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class FocusEntity implements Serializable {
    /**
     * The id is a String, so compare it with equals.
     */
    private String id;
    private String linkinfo;
    private String link;
    private String linktarget;

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getLinkinfo() {
        return linkinfo;
    }

    public String getLinktarget() {
        return linktarget;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkinfo(String linkinfo) {
        this.linkinfo = linkinfo;
    }

    public void setLinktarget(String linktarget) {
        this.linktarget = linktarget;
    }
}
