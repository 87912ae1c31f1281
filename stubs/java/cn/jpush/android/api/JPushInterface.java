/*
 * Stand-in for cn.jpush.android.api.JPushInterface of the JPush Android client, which no
 * registry serves. Written from its callers in this project. There is no push service here:
 * the device keeps a registration id of its own and announces it to the app's receiver at start;
 * other push broadcasts reach SalesReceiver only when something sends them.
 */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.UUID;

/**
 * The push client's entry points: start-up, the activity lifecycle, the registration id and
 * clearing the notifications shown.
 */
public final class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFERENCES = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registrationId";

    /** The broadcast that hands the app its registration id, and the extra that holds it. */
    private static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    private static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private static boolean sDebugMode;

    private JPushInterface() {
    }

    /**
     * Whether the client logs what it does.
     */
    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Starts the client: the device gets its registration id.
     */
    public static void init(@NonNull Context context) {
        String registrationId = getRegistrationID(context);
        log("init, registration id " + registrationId);
        // As the real client does once it is registered, the app's receiver is told the id.
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        context.sendBroadcast(intent);
    }

    public static void onResume(@NonNull Context context) {
        log("onResume " + context.getClass().getName());
    }

    public static void onPause(@NonNull Context context) {
        log("onPause " + context.getClass().getName());
    }

    /**
     * @return the id this installation receives pushes under; made once and kept
     */
    @NonNull
    public static synchronized String getRegistrationID(@NonNull Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String registrationId = preferences.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        return registrationId;
    }

    /**
     * Removes the app's notifications from the status bar.
     */
    public static void clearAllNotifications(@NonNull Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    private static void log(String message) {
        if (sDebugMode) {
            Log.d(TAG, message);
        }
    }
}
