package com.mitano.shiboat.widget;

import cn.qqtheme.framework.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class RegionNode {
    private List<RegionNode> children;
    private String id;
    private String parentId;
    private String value;

    /**
     * @return height of the subtree rooted at this node; a leaf node has height 1
     */
    public int calHeight() {
        int height = 1;
        if (getChildren() != null && getChildren().size() > 0) {
            int maxHeight = 0;
            for (RegionNode j : this.getChildren()) {
                int cHeigh = j.calHeight();
                if (cHeigh > maxHeight) {
                    maxHeight = cHeigh;
                }
            }
            height += maxHeight;
        }
        return height;
    }

    public List<RegionNode> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getValue() {
        return value;
    }

    public void setChildren(List<RegionNode> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A leaf becomes a city holding one county copied from itself; otherwise each direct child
     * becomes a county and deeper levels are ignored.
     */
    public a_2.b_2 toCity() {
        int height = calHeight();
        a_2.b_2 mCity = new a_2.b_2();
        mCity.a(getId());
        mCity.b(getValue());
        List<a_2.c_2> mCounties = new ArrayList<>();
        if (height == 1) {
            mCounties.add(toCounty());
        } else {
            for (RegionNode i : getChildren()) {
                mCounties.add(i.toCounty());
            }
        }
        mCity.a(mCounties);
        return mCity;
    }

    public a_2.c_2 toCounty() {
        a_2.c_2 mCounty = new a_2.c_2();
        mCounty.a(getId());
        mCounty.b(getValue());
        return mCounty;
    }

    /**
     * Normalizes every shape to province, city, county: height 1 repeats the node at all three
     * levels, height 2 makes the node its own single city, and deeper trees map each child to a
     * city.
     */
    public a_2.e toProvince() {
        a_2.e mProvince = new a_2.e();
        mProvince.b(this.getValue());
        mProvince.a(this.getId());
        int height = calHeight();
        if (height == 1) {
            a_2.b_2 mCity = new a_2.b_2();
            mCity.a(getId());
            mCity.b(getValue());
            List<a_2.c_2> mCounties = new ArrayList<>();
            mCounties.add(toCounty());
            mCity.a(mCounties);
            List<a_2.b_2> mCities = new ArrayList<>();
            mCities.add(mCity);
            mProvince.a(mCities);
        } else if (height == 2) {
            a_2.b_2 mCity = this.toCity();
            List<a_2.b_2> mCities = new ArrayList<>();
            mCities.add(mCity);
            mProvince.a(mCities);
        } else {
            List<a_2.b_2> mCities = new ArrayList<>();
            // Reads the field directly; non-null is guaranteed here because height above 2 means
            // children exist.
            for (RegionNode i : this.children) {
                mCities.add(i.toCity());
            }
            mProvince.a(mCities);
        }
        return mProvince;
    }
}
