/*
 * Holds the request body for modifying customers: an employee id and a customerInfo list of
 * customer records, which is set through setCustomDatas. isValid runs the same checks as the edit
 * request: the list is present, each record is valid, then an employee is chosen.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.text.TextUtils;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.galnotra.app.dcontrolsales.R;

import java.util.List;

public class ModifyCustomDatasParams {

    /**
     * 员工id
     */
    private String employeeId;

    /**
     * 客户列表
     */
    private List<CustomData> customerInfo;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public List<CustomData> getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomDatas(List<CustomData> customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Returns at the first failing check. An empty list is accepted here, while a null list
     * triggers the add-customer prompt.
     */
    public boolean isValid() {
        if (customerInfo == null) {
            ToastCompat.showText(R.string.prompt_please_add_custom);
            return false;
        }

        for (CustomData customData: customerInfo) {
            if (!customData.isValid()) {
                return false;
            }
        }

        if (TextUtils.isEmpty(employeeId)) {
            ToastCompat.showText(R.string.prompt_please_choose_employee);
            return false;
        }
        return true;
    }
}
