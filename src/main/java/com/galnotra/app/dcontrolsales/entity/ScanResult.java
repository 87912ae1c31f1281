/*
 * Holds one scan event as six strings, any of which may be null, and carries it between components
 * as a Parcel. writeToParcel and the Parcel constructor form one format: they write and read the
 * fields in the same fixed order, and CREATOR hands that reading half to Android when the object
 * is taken back out of an intent.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push payload saying that a resident assistant scanned a customer's QR code at a building.
 * It is Parcelable because it is handed to the project remarks screen in its intent.
 */
public class ScanResult implements Parcelable {

    private String customerId;
    private String customerName;
    private String buildingId;
    private String buildingName;
    private String assistantEmployeeName;
    /**
     * When the scan was sent, as the server formats it.
     */
    private String sendTime;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getAssistantEmployeeName() {
        return assistantEmployeeName;
    }

    public void setAssistantEmployeeName(String assistantEmployeeName) {
        this.assistantEmployeeName = assistantEmployeeName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public ScanResult() {
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Six strings, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.customerName);
        dest.writeString(this.buildingId);
        dest.writeString(this.buildingName);
        dest.writeString(this.assistantEmployeeName);
        dest.writeString(this.sendTime);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; swapping two lines in
     * either method would silently put, for example, the building name into the customer id.
     */
    protected ScanResult(Parcel in) {
        this.customerId = in.readString();
        this.customerName = in.readString();
        this.buildingId = in.readString();
        this.buildingName = in.readString();
        this.assistantEmployeeName = in.readString();
        this.sendTime = in.readString();
    }

    /**
     * Android finds this field by its name when it rebuilds a ScanResult from a parcel, so it has
     * to stay public, static and called CREATOR.
     */
    public static final Parcelable.Creator<ScanResult> CREATOR = new Parcelable.Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel source) {
            return new ScanResult(source);
        }

        @Override
        public ScanResult[] newArray(int size) {
            // Allocates an array of that size with every slot null.
            return new ScanResult[size];
        }
    };
}
