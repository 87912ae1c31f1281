/*
 * Serializes a name and its District list into a Parcel and back, with the list written and read
 * through District's own parcel code.
 */
package com.solrotro.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A city with its districts, inside a Province.
 */
public class City implements Parcelable {

    private String name;
    private List<District> districts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public City() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList writes the count and then each District; a null list is written as -1 and
        // read back as null, not as an empty list.
        dest.writeTypedList(this.districts);
    }

    protected City(Parcel in) {
        this.name = in.readString();
        // Must come after the name, matching the write order.
        this.districts = in.createTypedArrayList(District.CREATOR);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
