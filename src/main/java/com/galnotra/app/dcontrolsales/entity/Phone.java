/*
 * Wraps a phone number with a validity flag that callers set; nothing here computes the flag from
 * the number. Two Phone objects are equal when the other one has a non-empty number equal to this
 * one's.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.text.TextUtils;

public class Phone {

    private String phone;
    private boolean isValid;

    public Phone() {
    }

    public Phone(String phone) {
        this.phone = phone;
    }

    public Phone(String phone, boolean isValid) {
        this.phone = phone;
        this.isValid = isValid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(phone);
    }

    @Override
    public boolean equals(Object obj) {
        // The empty check runs before the identity check, so an instance with an empty number
        // equals nothing, not even itself.
        if (obj instanceof  Phone) {
            Phone phoneObj = (Phone) obj;
            if (TextUtils.isEmpty(phoneObj.getPhone())) {
                return false;
            }

            if (super.equals(obj) || phoneObj.phone.equals(this.phone)) {
                return true;
            }
        }

        return false;
    }
}
