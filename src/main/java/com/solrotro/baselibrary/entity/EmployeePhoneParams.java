package com.solrotro.baselibrary.entity;

/**
 * Request body for changing the logged-in employee's phone number to a new one.
 */
public class EmployeePhoneParams {

    public EmployeePhoneParams(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    private String employeeMobile;

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }
}
