/*
 * Holds one customer record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. Three fields take JSON keys that differ from their Java names, so the key
 * "customerName" lands in name, "customerPhoto" in avatar and "customerSketch" in remarks.
 * writeToParcel and the Parcel constructor form a matched pair: they must handle the same fields,
 * in the same order, with the same types. CREATOR rebuilds instances through that constructor. The
 * checked flag exists only in memory and crosses neither boundary.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The type Custom.
 */
public class Custom implements Parcelable {

    private String id;
    /**
     * The annotation value, not the field name, is what Gson matches against the JSON. A field can
     * be renamed freely, but changing the annotation string stops that value from being parsed.
     */
    @SerializedName("customerPhoto")
    private String avatar;
    @SerializedName("customerName")
    private String name;
    @SerializedName("customerSketch")
    private String remarks;
    private String customerMobile1;
    private String customerMobile2;
    private String customerMobile3;
    private int gender;
    private float dataIntegrity;
    private String customerValidityId;
    private String customerValidityTitle;
    private String firstVisitTime;
    private String recentVisitTime;
    private String recentTrackTime;
    /**
     * Despite its name this is a plain String. It travels as text through both JSON and the
     * Parcel, with no parsing into a collection here.
     */
    private String dataList;

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gets avatar.
     *
     * @return the avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * Sets avatar.
     *
     * @param avatar the avatar
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets remarks.
     *
     * @return the remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * Sets remarks.
     *
     * @param remarks the remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Gson skips transient fields by default, and writeToParcel never writes this one. So any
     * Custom built from JSON or rebuilt from a Parcel starts with checked false, whatever it was
     * before.
     */
    private transient boolean checked;

    /**
     * Is checked boolean.
     *
     * @return the boolean
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets checked.
     *
     * @param checked the checked
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCustomerMobile1() {
        return customerMobile1;
    }

    public void setCustomerMobile1(String customerMobile1) {
        this.customerMobile1 = customerMobile1;
    }

    public String getCustomerMobile2() {
        return customerMobile2;
    }

    public void setCustomerMobile2(String customerMobile2) {
        this.customerMobile2 = customerMobile2;
    }

    public String getCustomerMobile3() {
        return customerMobile3;
    }

    public void setCustomerMobile3(String customerMobile3) {
        this.customerMobile3 = customerMobile3;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public float getDataIntegrity() {
        return dataIntegrity;
    }

    public void setDataIntegrity(float dataIntegrity) {
        this.dataIntegrity = dataIntegrity;
    }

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

    public String getFirstVisitTime() {
        return firstVisitTime;
    }

    public void setFirstVisitTime(String firstVisitTime) {
        this.firstVisitTime = firstVisitTime;
    }

    public String getRecentVisitTime() {
        return recentVisitTime;
    }

    public void setRecentVisitTime(String recentVisitTime) {
        this.recentVisitTime = recentVisitTime;
    }

    public String getRecentTrackTime() {
        return recentTrackTime;
    }

    public void setRecentTrackTime(String recentTrackTime) {
        this.recentTrackTime = recentTrackTime;
    }

    public String getDataList() {
        return dataList;
    }

    public void setDataList(String dataList) {
        this.dataList = dataList;
    }

    public Custom() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format of the Parcel. The nth write pairs with the nth
        // read in the Parcel constructor. Adding or moving a field on only one side shifts every
        // later value: for example, the read for gender would land on string data.
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.remarks);
        dest.writeString(this.customerMobile1);
        dest.writeString(this.customerMobile2);
        dest.writeString(this.customerMobile3);
        // These are the only non-string fields. The reader must call readInt and readFloat at
        // exactly these two positions.
        dest.writeInt(this.gender);
        dest.writeFloat(this.dataIntegrity);
        dest.writeString(this.customerValidityId);
        dest.writeString(this.customerValidityTitle);
        dest.writeString(this.firstVisitTime);
        dest.writeString(this.recentVisitTime);
        dest.writeString(this.recentTrackTime);
        dest.writeString(this.dataList);
    }

    /**
     * Reads back the same fields in the same order that writeToParcel wrote them. The transient
     * checked flag is not restored and keeps its default of false.
     */
    protected Custom(Parcel in) {
        this.id = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.remarks = in.readString();
        this.customerMobile1 = in.readString();
        this.customerMobile2 = in.readString();
        this.customerMobile3 = in.readString();
        this.gender = in.readInt();
        this.dataIntegrity = in.readFloat();
        this.customerValidityId = in.readString();
        this.customerValidityTitle = in.readString();
        this.firstVisitTime = in.readString();
        this.recentVisitTime = in.readString();
        this.recentTrackTime = in.readString();
        this.dataList = in.readString();
    }

    /**
     * Android requires this static field to unparcel a Custom, including inside typed lists of
     * other Parcelables. newArray returns an array of the requested size whose entries are all
     * null.
     */
    public static final Creator<Custom> CREATOR = new Creator<Custom>() {
        @Override
        public Custom createFromParcel(Parcel source) {
            return new Custom(source);
        }

        @Override
        public Custom[] newArray(int size) {
            return new Custom[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor, so no special marshalling
        // flags apply.
        return 0;
    }
}
