/*
 * Names a sending employee, a receiving employee and the customer group ids to move between them,
 * and checks that at least one group was chosen.
 */
package com.galnotra.app.dcontrolsales.entity;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.galnotra.app.dcontrolsales.R;

import java.util.List;

public class TransferCustomParams {

    /**
     * 发送人员工id
     */
    private String originatorEmployeeId;
    /**
     * 接收人员工id
     */
    private String receiverEmployeeId;
    /**
     * 客户分组ID
     */
    private List<String> distributorCustomerGroupId;

    public String getOriginatorEmployeeId() {
        return originatorEmployeeId;
    }

    public void setOriginatorEmployeeId(String originatorEmployeeId) {
        this.originatorEmployeeId = originatorEmployeeId;
    }

    public String getReceiverEmployeeId() {
        return receiverEmployeeId;
    }

    public void setReceiverEmployeeId(String receiverEmployeeId) {
        this.receiverEmployeeId = receiverEmployeeId;
    }

    public List<String> getDistributorCustomerGroupId() {
        return distributorCustomerGroupId;
    }

    public void setDistributorCustomerGroupId(List<String> distributorCustomerGroupId) {
        this.distributorCustomerGroupId = distributorCustomerGroupId;
    }

    /**
     * Fails with a toast when the group list is null or empty, so an empty list returns false just
     * as an unset one does, while a list with one id passes. The two employee ids are not examined
     * here.
     */
    public boolean isValid() {
        if (distributorCustomerGroupId == null || distributorCustomerGroupId.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_choose_custom_group);
            return false;
        }
        return true;
    }
}
