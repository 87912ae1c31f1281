/*
 * Plain holder for a follow-up record on one customer: the customer id, up to three image strings,
 * the employee id and the written notes. Unlike ToVisitRecordParams, it takes a single customer id
 * rather than a list and has no validation of its own, so callers must check any required fields
 * themselves.
 */
package com.galnotra.app.dcontrolsales.entity;

public class TrackRecordParams {
    /**
     * 渠道商客户ID
     */
    private String distributorCustomerId;
    /**
     * 添加回访记录图片地址1
     */
    private String trackImage1;
    /**
     * 添加回访记录图片地址2
     */
    private String trackImage2;
    /**
     * 添加回访记录图片地址3
     */
    private String trackImage3;

    /**
     * Set on its own, separately from the customer id; nothing here ties the two together or
     * requires either one.
     */
    private String employeeId;
    /**
     * 回访情况记录
     */
    private String trackContext;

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

    public String getTrackContext() {
        return trackContext;
    }

    public void setTrackContext(String trackContext) {
        this.trackContext = trackContext;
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
