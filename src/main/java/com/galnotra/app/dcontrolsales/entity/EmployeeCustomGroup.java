package com.galnotra.app.dcontrolsales.entity;

import java.util.List;

/**
 * One expandable group of an employee's project statistics: a category label (A, B, C or
 * unselected) and the customers in it. Built on the client from ProjectStatisticsCustom.
 */
public class EmployeeCustomGroup {

    private String type;
    private List<EmployeeCustom> employeeCustoms;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<EmployeeCustom> getEmployeeCustoms() {
        return employeeCustoms;
    }

    public void setEmployeeCustoms(List<EmployeeCustom> employeeCustoms) {
        this.employeeCustoms = employeeCustoms;
    }
}
