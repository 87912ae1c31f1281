/*
 * Groups one employee's customers under a single validity class: the class id, title and type,
 * followed by the customers themselves as EmployeeCustom rows read from the JSON key customerVos.
 * It uses the same three validity fields as SaleTeamEmployee.Validity.
 */
package com.galnotra.app.dcontrolsales.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 员工有效性客户信息
 */
public class SaleTeamEmployeeCustom {

    /**
     * 有效性ID
     */
    private String customerValidityId;

    /**
     * 有效性标题
     */
    private String customerValidityTitle;

    /**
     * 有效性类型
     */
    private int customerValidityType;

    /**
     * 客户列表
     */
    @SerializedName(value = "customerVos")
    private List<EmployeeCustom> customs;

    public String getCustomerValidityId() {
        return customerValidityId;
    }

    public void setCustomerValidityId(String customerValidityId) {
        this.customerValidityId = customerValidityId;
    }

    public String getCustomerValidityTitle() {
        return customerValidityTitle;
    }

    public void setCustomerValidityTitle(String customerValidityTitle) {
        this.customerValidityTitle = customerValidityTitle;
    }

    public int getCustomerValidityType() {
        return customerValidityType;
    }

    public void setCustomerValidityType(int customerValidityType) {
        this.customerValidityType = customerValidityType;
    }

    /**
     * Returns the stored list, which is null when the response has no customerVos.
     */
    public List<EmployeeCustom> getCustoms() {
        return customs;
    }

    public void setCustoms(List<EmployeeCustom> customs) {
        this.customs = customs;
    }
}
