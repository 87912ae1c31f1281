/*
 * Builds the query for customer project statistics: company scope, data range, employee and
 * department ids, an optional time window and a building id. The no-argument constructor seeds the
 * scope from the current company through CompanyHelper, and callers then set the time window and
 * building. The object is Parcelable so one screen can hand the same query to another;
 * writeToParcel and the Parcel constructor must keep their seven fields in the same order.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;

/**
 * 客户项目统计：员工类别
 */
public class ProjectStatisticsParams implements Parcelable {

    private String distributorId;

    /**
     * 数据范围
     */
    private int dataRange;

    /**
     * 经纪人ID
     */
    private String distributorEmployeeId;

    /**
     * 抵达部门ID
     */
    private String distributorDepartmentId;

    /**
     * 开始时间
     */
    private String beginDateTime;

    /**
     * 结束时间
     */
    private String endDateTime;

    /**
     * 楼盘ID
     */
    private String buildingId;

    /**
     * With no current company every field keeps its default, so dataRange is 0 and all ids are
     * null. Otherwise the distributor id and data range come from CompanyHelper, and the employee
     * and department ids come from the company itself.
     */
    public ProjectStatisticsParams() {
        Company company = CompanyHelper.getCurrentCompany();
        if (company == null) {
            return;
        }
        this.distributorId = CompanyHelper.getDistributorId();
        this.dataRange = CompanyHelper.getDataRange(2);
        this.distributorEmployeeId = company.getDistributorEmployeeId();
        this.distributorDepartmentId = company.getDistributorDepartmentId();
    }

    public int getDataRange() {
        return dataRange;
    }

    public void setDataRange(int dataRange) {
        this.dataRange = dataRange;
    }

    public String getDistributorEmployeeId() {
        return distributorEmployeeId;
    }

    public void setDistributorEmployeeId(String distributorEmployeeId) {
        this.distributorEmployeeId = distributorEmployeeId;
    }

    public String getDistributorDepartmentId() {
        return distributorDepartmentId;
    }

    public void setDistributorDepartmentId(String distributorDepartmentId) {
        this.distributorDepartmentId = distributorDepartmentId;
    }

    public String getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(String beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (data range, employee id, department id, begin time, end time, building
        // id, distributor id) is read back one for one by the Parcel constructor.
        dest.writeInt(this.dataRange);
        dest.writeString(this.distributorEmployeeId);
        dest.writeString(this.distributorDepartmentId);
        dest.writeString(this.beginDateTime);
        dest.writeString(this.endDateTime);
        dest.writeString(this.buildingId);
        dest.writeString(this.distributorId);
    }

    /**
     * Rebuilds from the parcel without consulting CompanyHelper, so the receiving side gets the
     * sender's scope even if the current company has changed.
     */
    protected ProjectStatisticsParams(Parcel in) {
        this.dataRange = in.readInt();
        this.distributorEmployeeId = in.readString();
        this.distributorDepartmentId = in.readString();
        this.beginDateTime = in.readString();
        this.endDateTime = in.readString();
        this.buildingId = in.readString();
        this.distributorId = in.readString();
    }

    public static final Creator<ProjectStatisticsParams> CREATOR = new Creator<ProjectStatisticsParams>() {
        @Override
        public ProjectStatisticsParams createFromParcel(Parcel source) {
            return new ProjectStatisticsParams(source);
        }

        @Override
        public ProjectStatisticsParams[] newArray(int size) {
            return new ProjectStatisticsParams[size];
        }
    };
}
