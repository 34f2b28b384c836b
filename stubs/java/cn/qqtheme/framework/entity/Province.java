package cn.qqtheme.framework.entity;

import java.util.List;

/**
 * Stand-in for the qqtheme AndroidPicker province entity, written from the app's callers.
 */
public class Province extends Area {
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
