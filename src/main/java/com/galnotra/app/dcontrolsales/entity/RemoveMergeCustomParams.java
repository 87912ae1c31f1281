package com.galnotra.app.dcontrolsales.entity;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.galnotra.app.dcontrolsales.R;

import java.util.List;

/**
 * Request body for merging customer groups (operation type 1) or removing a customer
 * (operation type 2).
 */
public class RemoveMergeCustomParams {

    private String employeeId;
    /**
     * 1 merges the listed customer groups, 2 removes the listed customer.
     */
    private int operationType;
    /**
     * The ids of the customer groups to merge, or of the customer to remove.
     */
    private List<String> distributorCustomerId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public List<String> getDistributorCustomerId() {
        return distributorCustomerId;
    }

    public void setDistributorCustomerId(List<String> distributorCustomerId) {
        this.distributorCustomerId = distributorCustomerId;
    }

    /**
     * Only the id list is checked. A null or empty list toasts and returns false.
     */
    public boolean isValid() {
        if (distributorCustomerId == null || distributorCustomerId.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_choose_custom);
            return false;
        }
        return true;
    }
}
