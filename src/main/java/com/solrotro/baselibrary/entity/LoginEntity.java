/*
 * Keeps three token strings and turns them into a Parcel and back, with writeToParcel and the
 * Parcel constructor sharing one field order.
 */
package com.solrotro.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The token the server grants at login. It is Parcelable because it is stored in the
 * preferences as a Base64 parcel, and every request sends "tokenType accessToken".
 */
public class LoginEntity implements Parcelable {

    private String accessToken;
    private String tokenType;
    /**
     * The logged-in employee's id.
     */
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public LoginEntity() {
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the stored format: saved parcels are decoded by the constructor below, so
        // reordering or inserting fields makes tokens saved earlier decode into the wrong fields.
        dest.writeString(this.accessToken);
        dest.writeString(this.tokenType);
        dest.writeString(this.userId);
    }

    protected LoginEntity(Parcel in) {
        this.accessToken = in.readString();
        this.tokenType = in.readString();
        this.userId = in.readString();
    }

    /**
     * Looked up by name when a LoginEntity is rebuilt from a Parcel, so it stays public, static
     * and called CREATOR.
     */
    public static final Creator<LoginEntity> CREATOR = new Creator<LoginEntity>() {
        @Override
        public LoginEntity createFromParcel(Parcel source) {
            return new LoginEntity(source);
        }

        @Override
        public LoginEntity[] newArray(int size) {
            return new LoginEntity[size];
        }
    };
}
