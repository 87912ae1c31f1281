package com.galnotra.app.dcontrolsales.entity;

/**
 * One customer validity level of a distributor (for example an A, B or C customer). The editor
 * shows one checkable option per level, and the chosen id and title go into the customer data.
 */
public class CustomEffectiveness {

    private String id;
    private String customerValidityTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerValidityTitle() {
        return customerValidityTitle;
    }

    public void setCustomerValidityTitle(String customerValidityTitle) {
        this.customerValidityTitle = customerValidityTitle;
    }
}
