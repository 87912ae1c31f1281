/*
 * Holds the fields of one report's detail view: the building and its address, the customer's name,
 * mobile and card, the expected visit time and a remark. Every field is a String with plain
 * accessors.
 */
package com.galnotra.app.dcontrolsales.entity;

/**
 * The detail of one report of a customer to a building project.
 */
public class ReportDetail {

    /**
     * Each field stays null when no value was set, so display code must handle null.
     */
    private String buildingName;
    private String address;
    private String customerName;
    private String customerMobile;
    private String customerCard;
    /**
     * Kept as the text received. Nothing here parses it, so any format handling happens where it
     * is read.
     */
    private String expectVisitTime;
    private String remark;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerCard() {
        return customerCard;
    }

    public void setCustomerCard(String customerCard) {
        this.customerCard = customerCard;
    }

    public String getExpectVisitTime() {
        return expectVisitTime;
    }

    public void setExpectVisitTime(String expectVisitTime) {
        this.expectVisitTime = expectVisitTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
