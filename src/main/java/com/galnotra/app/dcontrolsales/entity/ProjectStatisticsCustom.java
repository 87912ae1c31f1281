/*
 * Groups the customers in a project statistics result into A, B and C category lists, plus a list
 * of customers with no category selected; each item is an EmployeeCustom. The class only holds
 * what Gson reads from the response. A list missing from the JSON stays null, so code iterating it
 * must handle null.
 */
package com.galnotra.app.dcontrolsales.entity;

import java.util.List;

/**
 * 客户项目统计
 */
public class ProjectStatisticsCustom {

    /**
     * A类客户
     */
    private List<EmployeeCustom> categoryA;

    /**
     * B类客户
     */
    private List<EmployeeCustom> categoryB;

    /**
     * C类客户
     */
    private List<EmployeeCustom> categoryC;

    /**
     * 未选择
     */
    private List<EmployeeCustom> unselected;

    public List<EmployeeCustom> getCategoryA() {
        return categoryA;
    }

    public void setCategoryA(List<EmployeeCustom> categoryA) {
        this.categoryA = categoryA;
    }

    public List<EmployeeCustom> getCategoryB() {
        return categoryB;
    }

    public void setCategoryB(List<EmployeeCustom> categoryB) {
        this.categoryB = categoryB;
    }

    public List<EmployeeCustom> getCategoryC() {
        return categoryC;
    }

    public void setCategoryC(List<EmployeeCustom> categoryC) {
        this.categoryC = categoryC;
    }

    public List<EmployeeCustom> getUnselected() {
        return unselected;
    }

    public void setUnselected(List<EmployeeCustom> unselected) {
        this.unselected = unselected;
    }
}
