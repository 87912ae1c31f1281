package com.galnotra.app.dcontrolsales;

/**
 * The application Robolectric runs the tests with (it takes "Test" + the manifest's application
 * class). It starts the stand-in server before the app's own start-up, because that start-up
 * (BaseHttpMethods) builds the HTTP client and fixes its base URL from sales.baseUrl once per
 * test run.
 */
public class TestSalesApplication extends SalesApplication {

    @Override
    public void onCreate() {
        AppDriver.server();
        super.onCreate();
    }
}
