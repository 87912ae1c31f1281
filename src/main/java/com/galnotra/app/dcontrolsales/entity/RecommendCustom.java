/*
 * Describes one customer shown for recommendation by id, name, photo, gender, level title and
 * phone numbers. It has only accessors.
 */
package com.galnotra.app.dcontrolsales.entity;

import java.util.List;

/**
 * A customer offered for recommendation to another employee, with the customer's level and phone
 * numbers.
 */
public class RecommendCustom {

    private String id;
    private String customerName;
    private String customerPhoto;
    /**
     * An int code. Nothing here maps it to a label, and a value that is never set reads as 0.
     */
    private int gender;
    /**
     * A title string rather than an id, so it can be shown as it is.
     */
    private String customerValidityTitle;
    /**
     * Stays null when never set, so callers must check it before iterating. One customer may carry
     * several numbers.
     */
    private List<String> phones;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhoto() {
        return customerPhoto;
    }

    public void setCustomerPhoto(String customerPhoto) {
        this.customerPhoto = customerPhoto;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCustomerValidityTitle() {
        return customerValidityTitle;
    }

    public void setCustomerValidityTitle(String customerValidityTitle) {
        this.customerValidityTitle = customerValidityTitle;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
