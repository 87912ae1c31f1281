/*
 * Holds the request for recording a visit by a recommended customer: employee, customer and
 * message ids, a customer level, building, remark and up to three track image values. It is a
 * plain holder with no checks, so each caller must fill the fields it needs before the request is
 * sent.
 */
package com.galnotra.app.dcontrolsales.entity;

/**
 * 推荐客户到访记录参数
 */
public class RecommendCustomVisitRecordParams {

    private String employeeId;
    private String distributorCustomerId;
    private String messageId;
    /**
     * Starts at 4, so a request sent without calling setCustomerLevel carries 4 rather than the
     * int default of 0.
     */
    private int customerLevel = 4;
    private String buildingId;
    private String remark;
    /**
     * The three image fields are independent and nothing here compacts them, so a caller with one
     * image can leave the other two null.
     */
    private String trackImage1;
    private String trackImage2;
    private String trackImage3;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getDistributorCustomerId() {
        return distributorCustomerId;
    }

    public void setDistributorCustomerId(String distributorCustomerId) {
        this.distributorCustomerId = distributorCustomerId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTrackImage1() {
        return trackImage1;
    }

    public void setTrackImage1(String trackImage1) {
        this.trackImage1 = trackImage1;
    }

    public String getTrackImage2() {
        return trackImage2;
    }

    public void setTrackImage2(String trackImage2) {
        this.trackImage2 = trackImage2;
    }

    public String getTrackImage3() {
        return trackImage3;
    }

    public void setTrackImage3(String trackImage3) {
        this.trackImage3 = trackImage3;
    }
}
