/*
 * Holds an employee's profile: name, mobile number, a real-name flag and remark, head image,
 * gender, birthday and address. It converts to and from EmployeeDataParams, copying only part of
 * the fields each way. clone gives a field-by-field copy whose setters leave the original
 * unchanged. As a Parcelable, it writes and reads its fields in one fixed order.
 */
package com.solrotro.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

public class EmployeeData implements Parcelable, Cloneable {

    /**
     * Strings start null and the int fields start at 0 until set.
     */
    public EmployeeData() {
    }

    public static final Creator<EmployeeData> CREATOR = new Creator<EmployeeData>() {
        @Override
        public EmployeeData createFromParcel(Parcel source) {
            return new EmployeeData(source);
        }

        @Override
        public EmployeeData[] newArray(int size) {
            return new EmployeeData[size];
        }
    };

    /**
     * id : 员工id
     * employeeName : 员工姓名
     * employeeMobile : 员工手机号
     * realNameFlag :
     * realNameRemark :
     * headImage : 头像url
     * gender : 性别
     * birthday : 员工生日
     * address : 员工地址
     */

    private String id;
    private String employeeName;
    private String employeeMobile;
    /**
     * An int flag that reads 0 when unset; the parcel carries it, but the params conversion does
     * not.
     */
    private int realNameFlag;
    private String realNameRemark;
    private String headImage;
    /**
     * Gender as an int code, which reads 0 when never set.
     */
    private int gender;
    private String birthday;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public int getRealNameFlag() {
        return realNameFlag;
    }

    public void setRealNameFlag(int realNameFlag) {
        this.realNameFlag = realNameFlag;
    }

    public String getRealNameRemark() {
        return realNameRemark;
    }

    public void setRealNameRemark(String realNameRemark) {
        this.realNameRemark = realNameRemark;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Copies id into employeeId, plus the name, head image, gender, birthday and address. The
     * mobile number and the two real-name fields are left out.
     */
    public EmployeeDataParams getEmployeeDataParams() {
        EmployeeDataParams params = new EmployeeDataParams();
        params.setEmployeeId(id);
        params.setEmployeeName(employeeName);
        params.setHeadImage(headImage);
        params.setGender(gender);
        params.setBirthday(birthday);
        params.setAddress(address);
        return params;
    }

    /**
     * Copies back the same fields except the id, so this object keeps its own id whatever the
     * params hold.
     */
    public void setEmployeeDataParams(EmployeeDataParams params) {
        setEmployeeName(params.getEmployeeName());
        setHeadImage(params.getHeadImage());
        setGender(params.getGender());
        setBirthday(params.getBirthday());
        setAddress(params.getAddress());
    }

    @Nullable
    @Override
    public EmployeeData clone() {
        try {
            return (EmployeeData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.employeeName);
        dest.writeString(this.employeeMobile);
        dest.writeInt(this.realNameFlag);
        dest.writeString(this.realNameRemark);
        dest.writeString(this.headImage);
        dest.writeInt(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.address);
    }

    /**
     * Reads each field back with the same type and in the same order writeToParcel used.
     */
    protected EmployeeData(Parcel in) {
        this.id = in.readString();
        this.employeeName = in.readString();
        this.employeeMobile = in.readString();
        this.realNameFlag = in.readInt();
        this.realNameRemark = in.readString();
        this.headImage = in.readString();
        this.gender = in.readInt();
        this.birthday = in.readString();
        this.address = in.readString();
    }
}
