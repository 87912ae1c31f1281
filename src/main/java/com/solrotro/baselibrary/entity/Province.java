/*
 * Parcels a province name followed by its City list, and each City in turn writes its District
 * list, so one call to writeToParcel stores the whole three-level tree.
 */
package com.solrotro.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A province with its cities, for the address picker. It is Parcelable because the whole tree is
 * cached in the preferences.
 */
public class Province implements Parcelable {

    private String name;
    private List<City> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public Province() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // A null city list is written as -1 and comes back as null.
        dest.writeTypedList(this.cities);
    }

    protected Province(Parcel in) {
        this.name = in.readString();
        // Uses City.CREATOR, so reading one province rebuilds every city and district under it;
        // the read order here must match writeToParcel, name first.
        this.cities = in.createTypedArrayList(City.CREATOR);
    }

    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel source) {
            return new Province(source);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };
}
