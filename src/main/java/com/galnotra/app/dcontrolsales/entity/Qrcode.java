package com.galnotra.app.dcontrolsales.entity;

/**
 * The content of a customer's QR code: the customer's id and name, written as JSON into the code
 * and read back when a resident scans it.
 */
public class Qrcode {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
