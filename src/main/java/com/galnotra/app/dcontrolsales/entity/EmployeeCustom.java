/*
 * Carries one customer row for the employee and project statistics lists, as filled from JSON:
 * group and customer ids, name, photo and two visit times. The two visit-time getters fall back on
 * each other, so a caller gets a time whenever either field is set.
 */
package com.galnotra.app.dcontrolsales.entity;

/**
 * 员工客户：筛选客户项目统计
 */
public class EmployeeCustom {

    private String distributorCustomerGroupId;

    /**
     * 客户ID
     */
    private String distributorCustomerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 客户头像
     */
    private String customerPhoto;

    /**
     * 到访时间
     */
    private String visitTime;

    /**
     * 最初到访时间
     */
    private String firstVisitTime;

    public String getDistributorCustomerGroupId() {
        return distributorCustomerGroupId;
    }

    public void setDistributorCustomerGroupId(String distributorCustomerGroupId) {
        this.distributorCustomerGroupId = distributorCustomerGroupId;
    }

    public String getDistributorCustomerId() {
        return distributorCustomerId;
    }

    public void setDistributorCustomerId(String distributorCustomerId) {
        this.distributorCustomerId = distributorCustomerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhoto() {
        return customerPhoto;
    }

    public void setCustomerPhoto(String customerPhoto) {
        this.customerPhoto = customerPhoto;
    }

    /**
     * Returns firstVisitTime when visitTime is null; an empty string is not null and is returned
     * as is.
     */
    public String getVisitTime() {
        return visitTime == null ? firstVisitTime : visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    /**
     * Mirrors getVisitTime: with only visitTime set, both getters return that same value.
     */
    public String getFirstVisitTime() {
        return firstVisitTime == null ? visitTime : firstVisitTime;
    }

    public void setFirstVisitTime(String firstVisitTime) {
        this.firstVisitTime = firstVisitTime;
    }
}
