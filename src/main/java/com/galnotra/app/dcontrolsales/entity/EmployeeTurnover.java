package com.galnotra.app.dcontrolsales.entity;

/**
 * A push payload saying that an employee has left and still holds customers waiting to be
 * handed on. It is read from a message's custom data.
 */
public class EmployeeTurnover {

    private String employeeId;
    private String employeeName;
    /**
     * An int, so an unset count reads as 0.
     */
    private int waitCustomerNum;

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

    public int getWaitCustomerNum() {
        return waitCustomerNum;
    }

    public void setWaitCustomerNum(int waitCustomerNum) {
        this.waitCustomerNum = waitCustomerNum;
    }
}
