package com.galnotra.app.dcontrolsales.entity;

import java.util.List;

/**
 * A customer group of the customer list: the customers that share one group id, shown under the
 * group's date (the latest visit or the latest track time, after the list's sort type).
 */
public class CustomGroup {

    private String customGroupId;
    private String date;
    private List<Custom> customs;
    /**
     * Transient, so Gson skips it: a group fetched from the server starts unchecked.
     */
    private transient boolean checked;

    public String getCustomGroupId() {
        return customGroupId;
    }

    public void setCustomGroupId(String customGroupId) {
        this.customGroupId = customGroupId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Custom> getCustoms() {
        return customs;
    }

    public void setCustoms(List<Custom> customs) {
        this.customs = customs;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
