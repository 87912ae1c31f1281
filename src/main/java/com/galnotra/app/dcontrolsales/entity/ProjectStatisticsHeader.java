package com.galnotra.app.dcontrolsales.entity;

/**
 * Today's take-visit counts of A, B and C customers, shown above the project statistics.
 */
public class ProjectStatisticsHeader {

    private int categoryA;
    private int categoryB;
    private int categoryC;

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
}
