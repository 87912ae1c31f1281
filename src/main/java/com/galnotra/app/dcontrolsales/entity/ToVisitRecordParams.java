/*
 * Collects the inputs for recording a visit: visit type, employee, visit time, customer level,
 * building, remark, up to three image strings, a list of customer ids and an assistant name.
 * isValid requires only the time and the building. When one is missing, it shows a toast for the
 * first one missing and returns false.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.support.annotation.IntRange;
import android.text.TextUtils;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.galnotra.app.dcontrolsales.R;

import java.util.List;

public class ToVisitRecordParams {
    /**
     * Set only through the constructor or the setter, which are both annotated to take 1 or 2; the
     * annotation is a lint hint and is not checked at run time.
     */
    private int visitType;
    /**
     * 员工id
     */
    private String employeeId;
    /**
     * 上门时间
     */
    private String createDateTime;
    /**
     * 回访客户等级
     */
    private int customerLevel = 4;
    /**
     * 回访楼盘id
     */
    private String buildingId;
    /**
     * 回访备注
     */
    private String remark;
    /**
     * 回访图片
     */
    private String trackImage1;
    private String trackImage2;
    private String trackImage3;
    /**
     * 回访客户ID
     */
    private List<String> distributorCustomerId;

    /**
     * isValid does not look at this field, so it may still be null or empty when the record is
     * used.
     */
    private String assistantEmployeeName;

    /**
     * There is no no-argument constructor, so every instance starts with a visit type;
     * customerLevel starts at 4 and every object field starts at null.
     */
    public ToVisitRecordParams(@IntRange(from = 1, to = 2) int visitType) {
        this.visitType = visitType;
    }

    public int getVisitType() {
        return visitType;
    }

    public void setVisitType(@IntRange(from = 1, to = 2) int visitType) {
        this.visitType = visitType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public int getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTrackImage1() {
        return trackImage1;
    }

    public void setTrackImage1(String trackImage1) {
        this.trackImage1 = trackImage1;
    }

    public String getTrackImage2() {
        return trackImage2;
    }

    public void setTrackImage2(String trackImage2) {
        this.trackImage2 = trackImage2;
    }

    public String getTrackImage3() {
        return trackImage3;
    }

    public void setTrackImage3(String trackImage3) {
        this.trackImage3 = trackImage3;
    }

    public List<String> getDistributorCustomerId() {
        return distributorCustomerId;
    }

    public void setDistributorCustomerId(List<String> distributorCustomerId) {
        this.distributorCustomerId = distributorCustomerId;
    }

    public String getAssistantEmployeeName() {
        return assistantEmployeeName;
    }

    public void setAssistantEmployeeName(String assistantEmployeeName) {
        this.assistantEmployeeName = assistantEmployeeName;
    }

    /**
     * Checks the visit time first and then the building, and TextUtils.isEmpty treats both null
     * and "" as missing. Only the first failure is reported: if both are unset, the user sees only
     * the visit-time prompt, and the building prompt appears on a later call. The employee,
     * customer ids and images are not examined.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(createDateTime)) {
            ToastCompat.showText(R.string.prompt_please_choose_view_home_time);
            return false;
        }
        if (TextUtils.isEmpty(buildingId)) {
            ToastCompat.showText(R.string.prompt_please_choose_visit_project);
            return false;
        }
        return true;
    }
}
