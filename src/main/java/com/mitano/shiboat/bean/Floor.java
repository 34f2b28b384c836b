/*
 * Holds one home-page floor as a title, a layout type and a list of pictures, each picture pairing
 * an image with the link it opens; the whole tree is Serializable.
 */
package com.mitano.shiboat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A home-page floor: a titled block of pictures, type 1 or 2 choosing its layout. The home data
 * task reads it with a plain Gson, so the fields carry their JSON names.
 */
public class Floor implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private int type;

    /**
     * Info must be Serializable too, because serializing a Floor writes every element of this
     * list, and a non-serializable element would make it fail.
     */
    @SerializedName("infos")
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
        @SerializedName("img")
        private String img;

        @SerializedName("link")
        private String link;

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }
    }
}
