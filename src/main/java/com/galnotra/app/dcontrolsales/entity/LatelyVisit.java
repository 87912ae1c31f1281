/*
 * Carries one recent-visit entry: building name, creation time, customer description, adviser name
 * and a rating that Gson reads from the JSON key customerLevel. The rating and adviser getters
 * turn null into an empty string, so callers can display them without null checks; the other
 * getters return fields as stored.
 */
package com.galnotra.app.dcontrolsales.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 最近到访
 */
public class LatelyVisit {

    /**
     * 楼盘名称
     */
    private String buildingName;

    /**
     * 创建时间
     */
    private String createDateTime;

    /**
     * The field name differs from the JSON key, so renaming the field leaves the mapping intact,
     * but changing the annotation does not.
     */
    @SerializedName(value = "customerLevel")
    private String consultantRating;

    /**
     * 置业顾问
     */
    private String developerEmployeeName;

    private String customerDescribe;

    public String getCustomerDescribe() {
        return customerDescribe;
    }

    public void setCustomerDescribe(String customerDescribe) {
        this.customerDescribe = customerDescribe;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public String getConsultantRating() {
        return consultantRating == null ? "" : consultantRating;
    }

    public void setConsultantRating(String consultantRating) {
        this.consultantRating = consultantRating;
    }

    public String getDeveloperEmployeeName() {
        return developerEmployeeName == null ? "" : developerEmployeeName;
    }

    public void setDeveloperEmployeeName(String developerEmployeeName) {
        this.developerEmployeeName = developerEmployeeName;
    }
}
