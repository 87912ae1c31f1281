package com.galnotra.app.dcontrolsales.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Company.
 */
public class Company implements Parcelable {

    private String employeeId;
    private String distributorEmployeeId;
    private String distributorDepartmentId;
    private String departmentName;
    private String distributorId;
    private String distributorName;
    private List<Role> roleVos;
    private List<Estate> buildings;
    /**
     * Gson reads and writes this list under the key "dataRangeVos". Every other field here has no
     * annotation and uses its own name as the key, so renaming a field changes which JSON value it
     * binds to.
     */
    @SerializedName("dataRangeVos")
    private List<DataRange> dataRanges;
    /**
     * This stays 0 when the JSON has no such key.
     */
    private int saleTeamEmployee;

    /**
     * Gets employee id.
     *
     * @return the employee id
     */
    public String getEmployeeId() {
        return employeeId;
    }

    /**
     * Sets employee id.
     *
     * @param employeeId the employee id
     */
    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Gets distributor employee id.
     *
     * @return the distributor employee id
     */
    public String getDistributorEmployeeId() {
        return distributorEmployeeId;
    }

    /**
     * Sets distributor employee id.
     *
     * @param distributorEmployeeId the distributor employee id
     */
    public void setDistributorEmployeeId(String distributorEmployeeId) {
        this.distributorEmployeeId = distributorEmployeeId;
    }

    /**
     * Gets distributor department id.
     *
     * @return the distributor department id
     */
    public String getDistributorDepartmentId() {
        return distributorDepartmentId;
    }

    /**
     * Sets distributor department id.
     *
     * @param distributorDepartmentId the distributor department id
     */
    public void setDistributorDepartmentId(String distributorDepartmentId) {
        this.distributorDepartmentId = distributorDepartmentId;
    }

    /**
     * Gets department name.
     *
     * @return the department name
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Sets department name.
     *
     * @param departmentName the department name
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Gets distributor id.
     *
     * @return the distributor id
     */
    public String getDistributorId() {
        return distributorId;
    }

    /**
     * Sets distributor id.
     *
     * @param distributorId the distributor id
     */
    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    /**
     * Gets distributor name.
     *
     * @return the distributor name
     */
    public String getDistributorName() {
        return distributorName;
    }

    /**
     * Sets distributor name.
     *
     * @param distributorName the distributor name
     */
    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    /**
     * Gets role vos.
     *
     * @return the role vos
     */
    public List<Role> getRoleVos() {
        return roleVos;
    }

    /**
     * Sets role vos.
     *
     * @param roleVos the role vos
     */
    public void setRoleVos(List<Role> roleVos) {
        this.roleVos = roleVos;
    }

    /**
     * Gets buildings.
     *
     * @return the buildings
     */
    public List<Estate> getBuildings() {
        return buildings;
    }

    /**
     * Sets buildings.
     *
     * @param buildings the buildings
     */
    public void setBuildings(List<Estate> buildings) {
        this.buildings = buildings;
    }

    public List<DataRange> getDataRanges() {
        return dataRanges;
    }

    public void setDataRanges(List<DataRange> dataRanges) {
        this.dataRanges = dataRanges;
    }

    public int getSaleTeamEmployee() {
        return saleTeamEmployee;
    }

    public void setSaleTeamEmployee(int saleTeamEmployee) {
        this.saleTeamEmployee = saleTeamEmployee;
    }

    public Company() {
    }

    /**
     * Fields are written in a fixed order, and the Parcel constructor reads them back in the same
     * order. Adding, removing or reordering a write without the same change there shifts every
     * later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeeId);
        dest.writeString(this.distributorEmployeeId);
        dest.writeString(this.distributorDepartmentId);
        dest.writeString(this.departmentName);
        dest.writeString(this.distributorId);
        dest.writeString(this.distributorName);
        // A null list is written with a marker, so createTypedArrayList gives back null rather
        // than an empty list. Role, Estate and DataRange must each be Parcelable with a CREATOR.
        dest.writeTypedList(this.roleVos);
        dest.writeTypedList(this.buildings);
        dest.writeTypedList(this.dataRanges);
        dest.writeInt(this.saleTeamEmployee);
    }

    /**
     * This must mirror writeToParcel exactly: six strings, three typed lists, then one int.
     */
    protected Company(Parcel in) {
        this.employeeId = in.readString();
        this.distributorEmployeeId = in.readString();
        this.distributorDepartmentId = in.readString();
        this.departmentName = in.readString();
        this.distributorId = in.readString();
        this.distributorName = in.readString();
        // Each CREATOR must belong to the same element type that writeTypedList wrote at this
        // position.
        this.roleVos = in.createTypedArrayList(Role.CREATOR);
        this.buildings = in.createTypedArrayList(Estate.CREATOR);
        this.dataRanges = in.createTypedArrayList(DataRange.CREATOR);
        this.saleTeamEmployee = in.readInt();
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    /**
     * This is 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
