/*
 * Pairs an employee id with a registration id. The constructor takes both, and the setters can
 * replace either one afterwards.
 */
package com.solrotro.baselibrary.entity;

public class RegisiterMessageParams {

    /**
     * No checks are made; each argument is stored as given, including null.
     */
    public RegisiterMessageParams(String employeeId, String registrationId) {
        this.employeeId = employeeId;
        this.registrationId = registrationId;
    }

    /**
     * employeeId : 员工id
     * registrationId :
     */

    private String employeeId;
    private String registrationId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
