/*
 * Shared constants: a single-space string, numeric settings grouped in Config, and string keys
 * grouped in Key.
 */
package com.solrotro.baselibrary.common;

public final class BaseConstants {
    public static final String SPACE = " ";

    public interface Config {
        long LAUNCHER_TIME = 3000;
        long CAPTCHA_VALIDITY_PERIOD = 60000;
        int START_YEAR = 2017;
        /**
         * Paging starts at page 1, with 20 entries per page.
         */
        int CONFIG_FIRST_PAGE = 1;
        int CONFIG_PAGE_SIZE = 20;
        int CONFIG_QUALITY = 20;
        int CONFIG_ID_CARD_NUMBER = 18;
    }

    public interface Key {
        String KEY_LOGIN_ENTITY = "loginEntity";
        String KEY_EMPLOYEE_ID = "employeeId";
        String KEY_EMPLOYEE_DATA = "employeeData";

        String KEY_PASSWORD = "password";
        String KEY_ACCOUNT = "account";
        String KEY_ADDRESS = "address";
    }
}
