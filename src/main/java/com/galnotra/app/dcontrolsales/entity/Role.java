/*
 * Wraps a single role name and writes it to a Parcel as one string, which the Parcel constructor
 * reads back.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A role of the employee in a company. It is Parcelable because a Company carries its roles.
 */
public class Role implements Parcelable {

    private String roleName;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Restores the no-arg constructor that declaring the Parcel constructor would otherwise
     * remove.
     */
    public Role() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roleName);
    }

    protected Role(Parcel in) {
        // A written null reads back as null.
        this.roleName = in.readString();
    }

    /**
     * Android looks this field up by name when rebuilding a Role or a Role array.
     */
    public static final Parcelable.Creator<Role> CREATOR = new Parcelable.Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel source) {
            return new Role(source);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };
}
