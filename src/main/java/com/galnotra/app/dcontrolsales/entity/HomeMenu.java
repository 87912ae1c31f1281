/*
 * Models a home-screen menu entry as a tree: each node has an int id, a parent id, names and a
 * list of child menus that Gson fills from the children key. The id also selects a HomeMenuType
 * and decides whether the node acts as a work section title. The whole tree travels as a
 * Parcelable, with children written recursively through writeList.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.galnotra.app.dcontrolsales.enums.HomeMenuType;

import java.util.ArrayList;
import java.util.List;

public class HomeMenu implements Parcelable {

    /**
     * id: 首页key
     */
    private int id;

    /**
     * pid: 父ID
     */
    private int pid;

    /**
     * parentMenuName: 父级菜单名称
     */
    private String parentMenuName;

    /**
     * name: 首页名称
     */
    private String name;

    @SerializedName("children")
    private List<HomeMenu> childrens;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getParentMenuName() {
        return parentMenuName;
    }

    public void setParentMenuName(String parentMenuName) {
        this.parentMenuName = parentMenuName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomeMenu> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<HomeMenu> childrens) {
        this.childrens = childrens;
    }

    @Nullable
    public HomeMenuType geHomeMenuType() {
        return HomeMenuType.getHomeMenuType(id);
    }

    /**
     * True only when the id is 17, 18 or 19 and the node has at least one child; those ids with a
     * null or empty child list return false.
     */
    public boolean isWorkTitle() {
        if (id == 17 || id == 18 || id== 19) {
            if (childrens != null && !childrens.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.pid);
        dest.writeString(this.parentMenuName);
        dest.writeString(this.name);
        // writeList stores each child HomeMenu as a Parcelable value, so nested levels are written
        // by this same method.
        dest.writeList(this.childrens);
    }

    public HomeMenu() {
    }

    protected HomeMenu(Parcel in) {
        this.id = in.readInt();
        this.pid = in.readInt();
        this.parentMenuName = in.readString();
        this.name = in.readString();
        // Because this constructor creates the list before readList fills it, childrens is never
        // null after unparceling.
        this.childrens = new ArrayList<>();
        in.readList(this.childrens, HomeMenu.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeMenu> CREATOR = new Parcelable.Creator<HomeMenu>() {
        @Override
        public HomeMenu createFromParcel(Parcel source) {
            return new HomeMenu(source);
        }

        @Override
        public HomeMenu[] newArray(int size) {
            return new HomeMenu[size];
        }
    };
}
