package com.galnotra.app.dcontrolsales.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An employee of a sales team, as listed in an EmployeeGroup. It is Parcelable because the
 * employee chooser hands the picked one back in its result intent.
 */
public class Employee implements Parcelable {

    private String employeeId;
    private String employeeName;
    private String headImage;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public Employee() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeeId);
        dest.writeString(this.employeeName);
        dest.writeString(this.headImage);
    }

    protected Employee(Parcel in) {
        this.employeeId = in.readString();
        this.employeeName = in.readString();
        this.headImage = in.readString();
    }

    public static final Parcelable.Creator<Employee> CREATOR = new Parcelable.Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel source) {
            return new Employee(source);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };
}
