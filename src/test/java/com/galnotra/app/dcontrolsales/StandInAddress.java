package com.galnotra.app.dcontrolsales;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Test support: the app makes its server connection (BaseHttpMethods, from SalesApplication's
 * onCreate) once, before any test's set-up runs, so the stand-in server's address must be known
 * before the first application starts. Robolectric calls this plugin before it makes each test's
 * application: the first time it picks a free port of 127.0.0.1 and sets standin.port and
 * sales.baseUrl to it, and AppDriver.server() then starts the stand-in server on that port.
 */
public final class StandInAddress implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        synchronized (StandInAddress.class) {
            if (System.getProperty("standin.port") != null) {
                return;
            }
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                int port = socket.getLocalPort();
                System.setProperty("standin.port", String.valueOf(port));
                System.setProperty("sales.baseUrl", "http://127.0.0.1:" + port);
            } catch (IOException e) {
                throw new IllegalStateException("No free port for the stand-in server", e);
            }
        }
    }
}
