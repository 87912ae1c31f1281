/*
 * Describes one data-range setting for a role, pairing an application code and name with a range
 * code and name. It is Parcelable, so it can pass between Android components: writeToParcel and
 * the Parcel constructor must handle the six fields in the same order.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据范围
 */

public class DataRange implements Parcelable {

    /**
     * Written and read first in the parcel.
     */
    private String id;
    /*角色（ID）*/
    private String roleId;
    /*数据应用（编码）*/
    private int dataRangeApplication;
    /*数据应用（名称）*/
    private String dataRangeApplicationName;
    /*数据范围（编码）*/
    private int dataRange;
    /*数据范围（名称）*/
    private String dataRangeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getDataRangeApplication() {
        return dataRangeApplication;
    }

    public void setDataRangeApplication(int dataRangeApplication) {
        this.dataRangeApplication = dataRangeApplication;
    }

    public String getDataRangeApplicationName() {
        return dataRangeApplicationName;
    }

    public void setDataRangeApplicationName(String dataRangeApplicationName) {
        this.dataRangeApplicationName = dataRangeApplicationName;
    }

    public int getDataRange() {
        return dataRange;
    }

    public void setDataRange(int dataRange) {
        this.dataRange = dataRange;
    }

    public String getDataRangeName() {
        return dataRangeName;
    }

    public void setDataRangeName(String dataRangeName) {
        this.dataRangeName = dataRangeName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is id, roleId, application code, application name, range code, range name.
     * Any field added here must be read at the same position in the Parcel constructor, or later
     * fields will be read wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.roleId);
        dest.writeInt(this.dataRangeApplication);
        dest.writeString(this.dataRangeApplicationName);
        dest.writeInt(this.dataRange);
        dest.writeString(this.dataRangeName);
    }

    /**
     * Needed by Gson and by code that builds instances directly; the parcel path uses the
     * protected constructor.
     */
    public DataRange() {
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected DataRange(Parcel in) {
        this.id = in.readString();
        this.roleId = in.readString();
        this.dataRangeApplication = in.readInt();
        this.dataRangeApplicationName = in.readString();
        this.dataRange = in.readInt();
        this.dataRangeName = in.readString();
    }

    /**
     * Android finds this static CREATOR field by reflection when it rebuilds DataRange objects
     * from a Parcel, so it must stay public, static and final.
     */
    public static final Parcelable.Creator<DataRange> CREATOR = new Parcelable.Creator<DataRange>() {
        @Override
        public DataRange createFromParcel(Parcel source) {
            return new DataRange(source);
        }

        @Override
        public DataRange[] newArray(int size) {
            return new DataRange[size];
        }
    };
}
