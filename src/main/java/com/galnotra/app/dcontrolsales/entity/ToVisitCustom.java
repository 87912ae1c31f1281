/*
 * Holds one customer record with its id, name, first mobile number, building, employee name and
 * creation time. Four of its getters turn a null field into an empty string.
 */
package com.galnotra.app.dcontrolsales.entity;

public class ToVisitCustom {
    private String id;
    private String customerName;
    private String customerMobile1;
    private String buildingName;
    private String employeeName;
    private String createDateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        // Returns "" instead of null, so callers can concatenate the value or call String methods
        // without a null check; the setter still stores null as given.
        return customerName == null ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile1() {
        return customerMobile1 == null ? "" : customerMobile1;
    }

    public void setCustomerMobile1(String customerMobile1) {
        this.customerMobile1 = customerMobile1;
    }

    public String getBuildingName() {
        return buildingName == null ? "" : buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Unlike the name, mobile, building and employee getters, this getter and getId return null
     * when the field is unset.
     */
    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }
}
