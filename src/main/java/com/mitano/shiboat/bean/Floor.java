package com.mitano.shiboat.bean;

import com.a.a.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * A home-page floor: a titled block of pictures, type 1 or 2 choosing its layout. The home data
 * task reads it with a plain Gson, so the fields carry their JSON names.
 */
public class Floor implements Serializable {
    @c_2(a = "name")
    private String name;

    /**
     * A primitive int: a floor without a type reads as 0, which is neither layout.
     */
    @c_2(a = "type")
    private int type;

    /**
     * The items must stay Serializable, because serialising a Floor writes each Info and a
     * non-serializable one throws NotSerializableException.
     */
    @c_2(a = "infos")
    private List<Info> infos;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<Info> getInfos() {
        return infos;
    }

    /**
     * One picture of a floor and the page it opens.
     */
    public static class Info implements Serializable {
        @c_2(a = "img")
        private String img;

        @c_2(a = "link")
        private String link;

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }
    }
}
