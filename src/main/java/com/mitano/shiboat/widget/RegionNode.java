/*
 * A tree node with an id, a parent id, a display value and a list of children, which converts
 * itself into the picker's Province, City and County entities. calHeight measures the depth of the
 * subtree. toProvince and toCity pick a shape from that height, padding shallow trees by reusing
 * the node's own id and name. For example, a leaf becomes a province holding one city holding one
 * county, all three named after the leaf.
 */
package com.mitano.shiboat.widget;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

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
        // A null or empty child list counts as a leaf of height 1. Otherwise the height is 1 plus
        // the tallest child's height, so province to city to county gives 3.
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

    public City toCity() {
        int height = calHeight();
        City mCity = new City();
        mCity.setAreaId(getId());
        mCity.setAreaName(getValue());
        List<County> mCounties = new ArrayList<>();
        // A leaf city becomes its own single county. Otherwise each direct child becomes a county,
        // and any deeper levels are ignored.
        if (height == 1) {
            mCounties.add(toCounty());
        } else {
            for (RegionNode i : getChildren()) {
                mCounties.add(i.toCounty());
            }
        }
        mCity.setCounties(mCounties);
        return mCity;
    }

    public County toCounty() {
        County mCounty = new County();
        mCounty.setAreaId(getId());
        mCounty.setAreaName(getValue());
        return mCounty;
    }

    public Province toProvince() {
        Province mProvince = new Province();
        mProvince.setAreaName(this.getValue());
        mProvince.setAreaId(this.getId());
        int height = calHeight();
        // Height 1 builds the same single city and county shape as toCity does for a leaf, here
        // named after the province.
        if (height == 1) {
            City mCity = new City();
            mCity.setAreaId(getId());
            mCity.setAreaName(getValue());
            List<County> mCounties = new ArrayList<>();
            mCounties.add(toCounty());
            mCity.setCounties(mCounties);
            List<City> mCities = new ArrayList<>();
            mCities.add(mCity);
            mProvince.setCities(mCities);
        } else if (height == 2) {
            City mCity = this.toCity();
            List<City> mCities = new ArrayList<>();
            mCities.add(mCity);
            mProvince.setCities(mCities);
        } else {
            // With height 3 or more, each child becomes a city. A child that is a leaf becomes a
            // city with one county of itself.
            List<City> mCities = new ArrayList<>();
            for (RegionNode i : this.children) {
                mCities.add(i.toCity());
            }
            mProvince.setCities(mCities);
        }
        return mProvince;
    }
}
