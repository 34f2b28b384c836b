package cn.qqtheme.framework.entity;

/**
 * Stand-in for the qqtheme AndroidPicker area entity, written from the app's callers: an id and a
 * name.
 */
public class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
