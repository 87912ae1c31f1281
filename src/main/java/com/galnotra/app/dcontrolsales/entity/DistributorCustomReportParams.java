/*
 * Gathers the fields of a distributor's customer report request and checks them in isValid before
 * the request is sent. Each setter stores its value as given. All checking happens in isValid,
 * which stops at the first missing or malformed field and shows one toast for it. The ID card
 * number is required only for report modes 2 and 3. Mode 1 needs nothing more, and any other mode
 * is refused.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.text.TextUtils;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.solrotro.baselibrary.util.Utils;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.common.Constants;

/**
 * 分销商客户报备请求参数
 */

public class DistributorCustomReportParams {
    /**
     * 开发商ID
     */
    private String developerId;
    /**
     * 项目id
     */
    private String buildingId;
    /**
     * 报备形态
     */
    private int reportMode;
    /**
     * 报备形态描述
     */
    private String reportModeDescribe;
    /**
     * 分销商客户id
     */
    private String distributorCustomerId;
    /**
     * 客户姓名
     */
    private String customerName;
    /**
     * 客户手机
     */
    private String customerMobile;
    /**
     * 客户身份证号码
     */
    private String customerCard;
    /**
     * 预约到访时间
     */
    private String expectVisitTime;
    /**
     * 备注
     */
    private String remark;
    /**
     * 分销商ID
     */
    private String distributorId;
    /**
     * 员工ID
     */
    private String employeeId;

    public String getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public int getReportMode() {
        return reportMode;
    }

    public void setReportMode(int reportMode) {
        this.reportMode = reportMode;
    }

    public String getReportModeDescribe() {
        return reportModeDescribe;
    }

    public void setReportModeDescribe(String reportModeDescribe) {
        this.reportModeDescribe = reportModeDescribe;
    }

    public String getDistributorCustomerId() {
        return distributorCustomerId;
    }

    public void setDistributorCustomerId(String distributorCustomerId) {
        this.distributorCustomerId = distributorCustomerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerCard() {
        return customerCard;
    }

    public void setCustomerCard(String customerCard) {
        this.customerCard = customerCard;
    }

    public String getExpectVisitTime() {
        return expectVisitTime;
    }

    public void setExpectVisitTime(String expectVisitTime) {
        this.expectVisitTime = expectVisitTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * The checks run in a fixed order: project, name, mobile presence, mobile format, then the
     * report mode. Only the first failure is shown. TextUtils.isEmpty treats null and "" the same,
     * but not whitespace. A name of spaces passes here, unlike CustomData.isValid, which trims.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(buildingId)) {
            ToastCompat.showText(R.string.prompt_please_choose_report_project);
            return false;
        } else if (TextUtils.isEmpty(customerName)) {
            ToastCompat.showText(R.string.prompt_please_input_custom_name);
            return false;
        } else if (TextUtils.isEmpty(customerMobile)) {
            ToastCompat.showText(R.string.prompt_please_input_custom_phone);
            return false;
        } else if (!Utils.isHidenMobileNo(customerMobile)) {
            ToastCompat.showText(R.string.bd_prompt_phone_format_error);
            return false;
        } else {
            // 报备形态 2、3 需要身份证号码，1 无需额外校验
            switch (reportMode) {
                // Modes 2 and 3 share this branch through the fall-through. The card must be
                // non-empty and at least Constants.Size.CARD_LENGTH characters long. Only the
                // length is checked, so any characters are accepted.
                case 2:
                case 3:
                    if (TextUtils.isEmpty(customerCard)) {
                        ToastCompat.showText(R.string.prompt_please_input_id_card_number);
                        return false;
                    } else if (customerCard.length() < Constants.Size.CARD_LENGTH) {
                        ToastCompat.showText(R.string.prompt_id_card_format_error);
                        return false;
                    } else {
                        return true;
                    }
                // Mode 1 ends validation with success without looking at customerCard.
                case 1:
                    return true;
                // Covers every other mode, including 0, which reportMode holds when setReportMode
                // was never called. Such a request shows the project-not-enabled message.
                default:
                    ToastCompat.showText(R.string.prompt_project_not_enable_report);
                    return false;
            }
        }
    }
}
