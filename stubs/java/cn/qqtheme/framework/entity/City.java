package cn.qqtheme.framework.entity;

import java.util.List;

/**
 * Stand-in for the qqtheme AndroidPicker city entity, written from the app's callers.
 */
public class City extends Area {
    private List<County> counties;

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
