package com.galnotra.app.dcontrolsales.entity;

/**
 * A push payload saying that the cooperative rule of one building has changed. It is read from
 * a message's custom data, and posted on the event bus so an open change list reloads.
 */
public class CooperativeRuleChange {

    private String buildingId;
    private String buildingName;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
