package com.solrotro.baselibrary.entity;

/**
 * The answer to a captcha request: the server sends the SMS code to the phone and returns this
 * random token, which goes back with the typed code when it is checked.
 */
public class Captcha {

    private String random;

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }
}
