/*
 * Stand-in for cn.jpush.android.api.JPushInterface of the JPush Android client, which no
 * registry serves. Written from its callers in this project. The device keeps a registration id
 * of its own and announces it to the app's receiver at start. The push service is played by the
 * stand-in server, at the address of the system property push.baseUrl (without it no pushes
 * come): while the app runs, the client fetches the pushes for its registration id, shows each as
 * a notification and tells the app's receiver, as the JPush client does.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    /** The broadcasts of a notification shown and tapped, and the extras that they carry. */
    private static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    private static final String CHANNEL_ID = "jpush";

    private static boolean sDebugMode;
    private static PushConnection sConnection;

    private JPushInterface() {
    }

    /**
     * Whether the client logs what it does.
     */
    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Starts the client: the device gets its registration id and, while the app runs, the pushes
     * sent to it.
     */
    public static void init(@NonNull Context context) {
        String registrationId = getRegistrationID(context);
        log("init, registration id " + registrationId);
        // As the real client does once it is registered, the app's receiver is told the id.
        context.sendBroadcast(broadcast(context, ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, registrationId));
        synchronized (JPushInterface.class) {
            if (sConnection != null) {
                sConnection.close();
            }
            sConnection = null;
            String server = System.getProperty("push.baseUrl");
            if (server != null && !server.isEmpty()) {
                sConnection = new PushConnection(context.getApplicationContext(), server + "/push/fetch?registrationId=" + registrationId);
                sConnection.start();
            }
        }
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

    /**
     * Shows a push in the status bar and tells the app's receiver; tapping the notification tells
     * the receiver again, with the same extras.
     */
    private static void notify(Context context, JsonObject push) {
        int id = push.get("notificationId").getAsInt();
        String extras = push.get("extras").getAsString();
        log("push " + id + ": " + extras);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent opened = PendingIntent.getBroadcast(context, id, broadcast(context, ACTION_NOTIFICATION_OPENED, id, extras),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(push.get("alert").getAsString())
                .setContentIntent(opened)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
        context.sendBroadcast(broadcast(context, ACTION_NOTIFICATION_RECEIVED, id, extras));
    }

    /** A broadcast to the app's receiver. */
    private static Intent broadcast(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        return intent;
    }

    private static Intent broadcast(Context context, String action, int notificationId, String extras) {
        return broadcast(context, action).putExtra(EXTRA_NOTIFICATION_ID, notificationId).putExtra(EXTRA_EXTRA, extras);
    }

    /** The device's link to the push service: fetches its pushes until it is closed. */
    private static final class PushConnection extends Thread {
        private final Context mContext;
        private final String mUrl;
        private final OkHttpClient mClient = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();
        private final Handler mMainHandler = new Handler(Looper.getMainLooper());
        private volatile boolean mClosed;
        private volatile Call mCall;

        PushConnection(Context context, String url) {
            super("jpush-connection");
            mContext = context;
            mUrl = url;
            setDaemon(true);
        }

        @Override
        public void run() {
            while (!mClosed) {
                mCall = mClient.newCall(new Request.Builder().url(mUrl).build());
                try (Response response = mCall.execute()) {
                    JsonElement pushes = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
                    if (pushes != null && pushes.isJsonArray()) {
                        for (JsonElement push : pushes.getAsJsonArray()) {
                            mMainHandler.post(() -> {
                                if (!mClosed) {
                                    JPushInterface.notify(mContext, push.getAsJsonObject());
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // The service is away (or restarting): try again shortly.
                    log("push connection: " + e);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException interrupted) {
                        return;
                    }
                }
            }
        }

        void close() {
            mClosed = true;
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
            interrupt();
        }
    }

    private static void log(String message) {
        if (sDebugMode) {
            Log.d(TAG, message);
        }
    }
}
