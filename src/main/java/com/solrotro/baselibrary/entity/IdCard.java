package com.solrotro.baselibrary.entity;

/**
 * What the server read from the front photo of an ID card: name, number and address, plus the
 * uploaded photo's path that the client sets after the upload.
 */
public class IdCard {

    private String name;
    private String number;
    private String address;
    private String certificateFront;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCertificateFront() {
        return certificateFront;
    }

    public void setCertificateFront(String certificateFront) {
        this.certificateFront = certificateFront;
    }
}
