/*
 * Holds one category node: a name, a string id, a level, a parent id, two further level strings, a
 * child count and an int image resource, each with plain accessors. toString joins most fields
 * into one readable line.
 */
package com.mitano.shiboat.entity.item;

import java.io.Serializable;

public class Category implements Serializable {
    private String cat_name;
    private int imageRes;
    private String cat_id;
    /**
     * level is a String, not a number, so comparing "10" with "9" as text orders them differently
     * from numbers.
     */
    private String level;
    /**
     * The parent link is stored only as an id string. No reference to a parent Category object is
     * kept or resolved here.
     */
    private String parent_id;
    private String lv2;
    private String lv3;
    /**
     * Stays 0 until setChild_count is called, and it is never checked against any list of
     * children.
     */
    private int child_count;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public int getChild_count() {
        return child_count;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getLevel() {
        return level;
    }

    public String getLv2() {
        return lv2;
    }

    public String getLv3() {
        return lv3;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setChild_count(int child_count) {
        this.child_count = child_count;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLv2(String lv2) {
        this.lv2 = lv2;
    }

    public void setLv3(String lv3) {
        this.lv3 = lv3;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public String toString() {
        // Builds the text in field order but leaves out child_count. A null string field prints as
        // the word null inside the quotes, for example cat_name='null'.
        return "Category{" +
                "cat_name='" + cat_name + '\'' +
                ", imageRes=" + imageRes +
                ", cat_id='" + cat_id + '\'' +
                ", level='" + level + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", lv2='" + lv2 + '\'' +
                ", lv3='" + lv3 + '\'' +
                '}';
    }
}
