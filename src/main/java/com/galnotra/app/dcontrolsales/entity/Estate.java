/*
 * Holds one building's ids, location and the two page addresses, and opens the two screens that
 * show a building: the rule screen from an id alone, and the detail screen from this object's name
 * and id. Its Parcel form writes all eight fields as strings and reads them back in the same
 * order, so a copy passed between screens keeps every field, nulls included.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.galnotra.app.dcontrolsales.activity.ProjectDetailActivity;
import com.galnotra.app.dcontrolsales.activity.ViewCooperativeRuleActivity;

/**
 * A building project (estate) that cooperates with the distributor. It is Parcelable because a
 * Company carries its buildings and the to-visit list stores the chosen one.
 */
public class Estate implements Parcelable {

    /**
     * viewDetail sends this as the "buildingId" extra.
     */
    private String buildingId;
    private String buildingName;
    private String developerId;
    private String province;
    private String city;
    private String district;
    /**
     * Address of the project overview page.
     */
    private String cooperationBuildingGeneral;
    /**
     * Address of the project's latest news page.
     */
    private String cooperationBuildingDynamic;

    /**
     * Opens the cooperative rule of the building with this id.
     */
    public static void viewCooperativeRule(Context context, String buildingId) {
        // Static, so a caller holding only an id can open the rule without an Estate object.
        Intent intent = new Intent(context, ViewCooperativeRuleActivity.class);
        // The extra names here and in viewDetail are plain strings, so whatever reads them must
        // use the same spelling.
        intent.putExtra("buildingId", buildingId);
        context.startActivity(intent);
    }

    /**
     * Opens the project detail: its cooperative rule, the overview page and the news page, under
     * the building's name.
     */
    public void viewDetail(Context context, String cooperationBuildingGeneral, String cooperationBuildingDynamic) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        // Only the name and id come from this object. The two addresses come from the parameters,
        // which hide the fields of the same names, so the caller decides which pages to show, for
        // example by passing getCooperationBuildingGeneral() and getCooperationBuildingDynamic().
        intent.putExtra("title", buildingName);
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("projectOverviewUrl", cooperationBuildingGeneral);
        intent.putExtra("latestNewsUrl", cooperationBuildingDynamic);
        context.startActivity(intent);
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

    public String getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCooperationBuildingGeneral() {
        return cooperationBuildingGeneral;
    }

    public void setCooperationBuildingGeneral(String cooperationBuildingGeneral) {
        this.cooperationBuildingGeneral = cooperationBuildingGeneral;
    }

    public String getCooperationBuildingDynamic() {
        return cooperationBuildingDynamic;
    }

    public void setCooperationBuildingDynamic(String cooperationBuildingDynamic) {
        this.cooperationBuildingDynamic = cooperationBuildingDynamic;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * restores it for code that creates an Estate and fills it through setters.
     */
    public Estate() {
    }

    @Override
    public int describeContents() {
        // Zero, because no field is a file descriptor.
        return 0;
    }

    /**
     * Eight strings, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buildingId);
        dest.writeString(this.buildingName);
        dest.writeString(this.developerId);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.cooperationBuildingGeneral);
        dest.writeString(this.cooperationBuildingDynamic);
    }

    protected Estate(Parcel in) {
        // A null written by writeString reads back as null, so unset fields survive the round
        // trip. Reordering either list would shift every later value into the wrong field.
        this.buildingId = in.readString();
        this.buildingName = in.readString();
        this.developerId = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.cooperationBuildingGeneral = in.readString();
        this.cooperationBuildingDynamic = in.readString();
    }

    /**
     * Android looks this field up by its exact name to rebuild an Estate, or an array of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<Estate> CREATOR = new Parcelable.Creator<Estate>() {
        @Override
        public Estate createFromParcel(Parcel source) {
            return new Estate(source);
        }

        @Override
        public Estate[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Estate[size];
        }
    };
}
