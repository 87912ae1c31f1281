/*
 * A plain three-string bean for the register request; its accessors only store and return values.
 */
package com.solrotro.baselibrary.entity;

/**
 * Request body for registering an employee account. The password is sent as its MD5.
 */
public class RegisterParams {

    private String employeeMobile;
    private String employeeName;
    private String employeePassword;

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeePassword() {
        return employeePassword;
    }

    /**
     * Stores the value unchanged; no hashing happens here, so the caller must pass the MD5 and not
     * the typed password.
     */
    public void setEmployeePassword(String employeePassword) {
        this.employeePassword = employeePassword;
    }
}
