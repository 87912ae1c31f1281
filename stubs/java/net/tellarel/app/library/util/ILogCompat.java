/*
 * Stand-in for net.tellarel.app.library.util.ILogCompat of the tellarel library, which no registry
 * serves. Written from its callers in this project.
 */
package net.tellarel.app.library.util;

import android.util.Log;

/**
 * Logging through android.util.Log; a null message logs as "null".
 */
public final class ILogCompat {

    private ILogCompat() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
