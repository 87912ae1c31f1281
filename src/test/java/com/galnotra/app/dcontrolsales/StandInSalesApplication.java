package com.galnotra.app.dcontrolsales;

/**
 * The app as tests run it (robolectric.properties names it): starts the stand-in server first, so
 * BaseHttpConfig, which SalesApplication's onCreate already loads, takes its address from
 * sales.baseUrl and never the address the code names. Then it lets an earlier test's requests
 * settle, so that none of their answers acts in this test, and starts the server afresh from its
 * start data, so that no test depends on what another changed.
 */
public class StandInSalesApplication extends SalesApplication {

    @Override
    public void onCreate() {
        AppDriver.server();
        super.onCreate();
        AppDriver.settle();
        AppDriver.restartServer();
    }
}
