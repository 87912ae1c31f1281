/*
 * Carries one project's id and name with four customer counts, one chart column's worth, and has
 * only accessors. Unlike ProjectStatisticsHeader, it also counts customers with no category
 * chosen.
 */
package com.galnotra.app.dcontrolsales.entity;

/**
 * One project's column of the project statistics chart: its counts of A, B and C customers and
 * of customers with no category chosen.
 */
public class ProjectStatistics {

    private String buildingId;
    private String buildingName;
    /**
     * Primitive ints, so a count missing from the data reads as 0 rather than null, and the four
     * can be added together without null checks.
     */
    private int categoryA;
    private int categoryB;
    private int categoryC;
    private int unselected;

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

    public int getCategoryA() {
        return categoryA;
    }

    public void setCategoryA(int categoryA) {
        this.categoryA = categoryA;
    }

    public int getCategoryB() {
        return categoryB;
    }

    public void setCategoryB(int categoryB) {
        this.categoryB = categoryB;
    }

    public int getCategoryC() {
        return categoryC;
    }

    public void setCategoryC(int categoryC) {
        this.categoryC = categoryC;
    }

    public int getUnselected() {
        return unselected;
    }

    public void setUnselected(int unselected) {
        this.unselected = unselected;
    }
}
