/*
 * Parcels a single name string; City's list code calls writeToParcel and CREATOR once for each
 * district.
 */
package com.solrotro.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A district of a City, the last level of the address picker.
 */
public class District implements Parcelable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public District() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    protected District(Parcel in) {
        // Reads the one string writeToParcel wrote; any field added later must be written and read
        // at the same position in both methods.
        this.name = in.readString();
    }

    public static final Creator<District> CREATOR = new Creator<District>() {
        @Override
        public District createFromParcel(Parcel source) {
            // Called once per district by City's createTypedArrayList.
            return new District(source);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };
}
