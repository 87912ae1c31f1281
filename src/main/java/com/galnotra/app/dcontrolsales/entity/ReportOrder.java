/*
 * Holds one report row's id, building and address, customer name and mobile, and two status texts.
 * It has only accessors.
 */
package com.galnotra.app.dcontrolsales.entity;

/**
 * One row of the report list: a customer reported to a building project, with the review result
 * and the visit status as the server describes them.
 */
public class ReportOrder {

    /**
     * The only id in the row. The remaining fields are names, contact details and descriptions.
     */
    private String id;
    private String buildingName;
    private String address;
    /**
     * Unlike ReportDetail, the row has no card number, expected visit time or remark.
     */
    private String customerName;
    private String customerMobile;
    /**
     * Both status fields are ready-made text rather than codes, so this class does no mapping from
     * a number to a label.
     */
    private String reportResultDescribe;
    private String visitStatusDescribe;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getReportResultDescribe() {
        return reportResultDescribe;
    }

    public void setReportResultDescribe(String reportResultDescribe) {
        this.reportResultDescribe = reportResultDescribe;
    }

    public String getVisitStatusDescribe() {
        return visitStatusDescribe;
    }

    public void setVisitStatusDescribe(String visitStatusDescribe) {
        this.visitStatusDescribe = visitStatusDescribe;
    }
}
