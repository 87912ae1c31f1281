/*
 * Holds the request body for editing customers: an employee id plus a list of customer records,
 * which Gson writes under the key distributorCustomerInfo. Before sending, isValid checks the
 * list, then each record, then the employee id, and shows a prompt toast for the first problem it
 * finds.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.text.TextUtils;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.google.gson.annotations.SerializedName;
import com.galnotra.app.dcontrolsales.R;

import java.util.List;

public class EditCustomParams {

    /**
     * 员工id
     */
    private String employeeId;

    /**
     * 客户列表
     */
    @SerializedName(value = "distributorCustomerInfo")
    private List<CustomData> customDatas;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public List<CustomData> getCustomDatas() {
        return customDatas;
    }

    public void setCustomDatas(List<CustomData> customDatas) {
        this.customDatas = customDatas;
    }

    /**
     * Stops at the first failure, so at most one prompt shows from here. An empty list passes the
     * loop, and a record that fails relies on CustomData.isValid for any prompt of its own.
     */
    public boolean isValid() {
        if (customDatas == null) {
            ToastCompat.showText(R.string.prompt_please_add_custom);
            return false;
        }

        for (CustomData customData: customDatas) {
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
