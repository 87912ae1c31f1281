/*
 * Pairs one building's name with a list of per-employee rows, each holding an employee's id, name
 * and four category counts. The nested row type is also named Employee, so inside this file that
 * name means the nested class, not the Parcelable Employee of the same package.
 */
package com.galnotra.app.dcontrolsales.entity;

import java.util.List;

/**
 * The project statistics of one building broken down by employee.
 */
public class ProjectStatisticsEmployee {

    private String buildingName;
    /**
     * This is the nested ProjectStatisticsEmployee.Employee, so code that imports both types must
     * qualify one of them.
     */
    private List<Employee> employees;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public List<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(List<Employee> employees) {
        this.employees = employees;
    }

    /**
     * One employee's counts of A, B, C and unselected customers for the building.
     */
    public static class Employee {

        /**
         * The class is static, so a row can be created on its own, without an enclosing
         * ProjectStatisticsEmployee.
         */
        private String distributorEmployeeId;
        private String employeeName;
        /**
         * Ints, so a count that is never set reads as 0.
         */
        private int categoryA;
        private int categoryB;
        private int categoryC;
        private int unselected;

        public String getDistributorEmployeeId() {
            return distributorEmployeeId;
        }

        public void setDistributorEmployeeId(String distributorEmployeeId) {
            this.distributorEmployeeId = distributorEmployeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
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
}
