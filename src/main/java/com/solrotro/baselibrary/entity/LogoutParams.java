/*
 * Plain request bean of three strings with no logic; the getters return exactly what the setters
 * stored, or null when a field was never set.
 */
package com.solrotro.baselibrary.entity;

/**
 * Request body for logging out of one application.
 */
public class LogoutParams {

    /**
     * Sent together with employeeId; the bean does not check that the two belong to the same
     * account.
     */
    private String username;
    private String applicationName;
    private String employeeId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
