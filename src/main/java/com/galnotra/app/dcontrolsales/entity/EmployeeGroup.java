/*
 * Describes a sales team with its id, team id, name and employee list, read from JSON where the
 * list arrives as saleTeamEmployeeInfoList, and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order (id, team
 * id, team name, then the typed employee list), or values land in the wrong fields.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeGroup implements Parcelable {

    private String id;

    /**
     * 销售团队ID
     */
    private String saleTeamId;

    /**
     * 销售团队名称
     */
    private String saleTeamName;

    /**
     * 员工列表
     */
    @SerializedName(value = "saleTeamEmployeeInfoList")
    private List<Employee> employees;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSaleTeamId() {
        return saleTeamId;
    }

    public void setSaleTeamId(String saleTeamId) {
        this.saleTeamId = saleTeamId;
    }

    public String getSaleTeamName() {
        return saleTeamName;
    }

    public void setSaleTeamName(String saleTeamName) {
        this.saleTeamName = saleTeamName;
    }

    public List<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(List<Employee> employees) {
        this.employees = employees;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.saleTeamId);
        dest.writeString(this.saleTeamName);
        // Writes each Employee through its own Parcelable code; a null list is marked so that
        // createTypedArrayList gives null back.
        dest.writeTypedList(this.employees);
    }

    public EmployeeGroup() {
    }

    protected EmployeeGroup(Parcel in) {
        this.id = in.readString();
        this.saleTeamId = in.readString();
        this.saleTeamName = in.readString();
        // Reads with Employee.CREATOR, so Employee must stay Parcelable for the list to
        // round-trip.
        this.employees = in.createTypedArrayList(Employee.CREATOR);
    }

    public static final Parcelable.Creator<EmployeeGroup> CREATOR = new Parcelable.Creator<EmployeeGroup>() {
        @Override
        public EmployeeGroup createFromParcel(Parcel source) {
            return new EmployeeGroup(source);
        }

        @Override
        public EmployeeGroup[] newArray(int size) {
            return new EmployeeGroup[size];
        }
    };
}
