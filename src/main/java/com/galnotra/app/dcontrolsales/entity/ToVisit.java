/*
 * Plain holder for one visit entry: a customer group id and name, a head count, the visited
 * building's id and name, a developerCustomerId and a photo string. No field is checked or given a
 * value beyond Java's own defaults.
 */
package com.galnotra.app.dcontrolsales.entity;

public class ToVisit {
    private String customerGroupId;
    private String customerName;
    /**
     * Defaults to 0 when never set, and nothing stops a negative value.
     */
    private int peopleNum;
    private String visitBuildingId;
    private String visitBuildingName;
    private String developerCustomerId;
    /**
     * Returned as stored, so it may be null; unlike ToVisitCustom's getters, there is no
     * empty-string fallback here.
     */
    private String customerPhoto;

    public String getCustomerPhoto() {
        return customerPhoto;
    }

    public void setCustomerPhoto(String customerPhoto) {
        this.customerPhoto = customerPhoto;
    }

    public String getDeveloperCustomerId() {
        return developerCustomerId;
    }

    public void setDeveloperCustomerId(String developerCustomerId) {
        this.developerCustomerId = developerCustomerId;
    }

    public String getVisitBuildingName() {
        return visitBuildingName;
    }

    public void setVisitBuildingName(String visitBuildingName) {
        this.visitBuildingName = visitBuildingName;
    }

    public String getVisitBuildingId() {
        return visitBuildingId;
    }

    public void setVisitBuildingId(String visitBuildingId) {
        this.visitBuildingId = visitBuildingId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(String customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }
}
