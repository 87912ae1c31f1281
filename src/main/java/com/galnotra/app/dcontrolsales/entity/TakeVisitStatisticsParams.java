/*
 * Carries the filters for a visit statistics query, a date range plus distributor, sales team and
 * employee ids, and can pass between Android components as a Parcelable. The public constructor
 * takes the distributor id from the current company. The parcel constructor instead restores all
 * five strings from the parcel and never consults the company.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;

public class TakeVisitStatisticsParams implements Parcelable {
    /**
     * 开始日期
     */
    private String beginDateTime;
    /**
     * 结束日期
     */
    private String endDateTime;
    /**
     * 渠道商id
     */
    private String distributorId;
    /**
     * 销售团队
     */
    private String distributorSaleTeamId;
    /**
     * 员工id
     */
    private String distributorSaleTeamEmployeeId;

    /**
     * If there is no current company, distributorId stays null and must be set by the caller; the
     * other four fields start null in every case.
     */
    public TakeVisitStatisticsParams() {
        Company currentCompany = CompanyHelper.getCurrentCompany();
        if (currentCompany == null) {
            return;
        }
        this.distributorId = currentCompany.getDistributorId();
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

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getDistributorSaleTeamId() {
        return distributorSaleTeamId;
    }

    public void setDistributorSaleTeamId(String distributorSaleTeamId) {
        this.distributorSaleTeamId = distributorSaleTeamId;
    }

    public String getDistributorSaleTeamEmployeeId() {
        return distributorSaleTeamEmployeeId;
    }

    public void setDistributorSaleTeamEmployeeId(String distributorSaleTeamEmployeeId) {
        this.distributorSaleTeamEmployeeId = distributorSaleTeamEmployeeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings in a fixed order that the parcel constructor reads back one for one.
     * Adding, removing or reordering a field on only one side shifts every later value into the
     * wrong field. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.beginDateTime);
        parcel.writeString(this.endDateTime);
        parcel.writeString(this.distributorId);
        parcel.writeString(this.distributorSaleTeamId);
        parcel.writeString(this.distributorSaleTeamEmployeeId);
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild single instances and
     * arrays of them from a parcel.
     */
    public static final Creator<TakeVisitStatisticsParams> CREATOR = new Creator<TakeVisitStatisticsParams>() {
        @Override
        public TakeVisitStatisticsParams createFromParcel(Parcel parcel) {
            return new TakeVisitStatisticsParams(parcel);
        }

        @Override
        public TakeVisitStatisticsParams[] newArray(int i) {
            return new TakeVisitStatisticsParams[i];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote, and null strings come back as null.
     */
    protected TakeVisitStatisticsParams(Parcel parcel) {
        this.beginDateTime = parcel.readString();
        this.endDateTime = parcel.readString();
        this.distributorId = parcel.readString();
        this.distributorSaleTeamId = parcel.readString();
        this.distributorSaleTeamEmployeeId = parcel.readString();
    }
}
