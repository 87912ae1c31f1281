/*
 * Pairs an employee's mobile number with a password; the constructor hashes the password with
 * MD5Format before storing it.
 */
package com.solrotro.baselibrary.entity;

import com.baidaojuhe.library.baidaolibrary.util.MD5Format;

public class EmployeePasswordParams {


    /**
     * Stores the hash of password rather than the text. setEmployeePassword, by contrast, stores
     * its argument unchanged without hashing.
     */
    public EmployeePasswordParams(String employeeMobile, String password) {
        this.employeeMobile = employeeMobile;
        this.employeePassword = MD5Format.format(password);
    }

    private String employeeMobile;
    private String employeePassword;

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public String getEmployeePassword() {
        return employeePassword;
    }

    public void setEmployeePassword(String employeePassword) {
        this.employeePassword = employeePassword;
    }
}
