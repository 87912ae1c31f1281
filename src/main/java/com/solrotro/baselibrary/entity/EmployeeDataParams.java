/*
 * Carries six fields of a personal-data change as a bean whose accessors only store and return
 * values; it does no checking, so each field is sent exactly as the caller set it.
 */
package com.solrotro.baselibrary.entity;

/**
 * Request body for changing the logged-in employee's personal data.
 */
public class EmployeeDataParams {

    private String employeeId;
    private String employeeName;
    private String headImage;
    /**
     * A primitive, so a gender that was never set is sent as 0 rather than left out, unlike the
     * string fields, which stay null until set.
     */
    private int gender;
    private String birthday;
    private String address;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
