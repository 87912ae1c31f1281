/*
 * Stand-in for net.tellarel.app.library.helper.IAppHelper of the tellarel library, which no
 * registry serves. Written from its callers in this project.
 */
package net.tellarel.app.library.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import net.tellarel.app.library.common.IConstants;

/**
 * Application-wide access to the context, its resources and the main thread, for code that has
 * no context of its own. The application calls init in onCreate; until then the running
 * application is looked up once from the Android runtime.
 */
public final class IAppHelper {
    private static Context sContext;
    private static Handler sMainHandler;

    private IAppHelper() {
    }

    /**
     * Keeps the application context and starts following its activities (IActivityCaches).
     */
    public static synchronized void init(@NonNull Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sContext = appContext;
        if (appContext instanceof Application) {
            IConstants.IActivityCaches.register((Application) appContext);
        }
    }

    @NonNull
    public static synchronized Context getContext() {
        if (sContext == null) {
            // No init yet: ask the runtime for the application it has started.
            try {
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application instanceof Application) {
                    init((Application) application);
                }
            } catch (Exception ignored) {
            }
        }
        if (sContext == null) {
            throw new IllegalStateException("IAppHelper.init(application) has not been called");
        }
        return sContext;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * @return the string resId, formatted with formatArgs when there are any
     */
    public static String getString(@StringRes int resId, Object... formatArgs) {
        if (formatArgs == null || formatArgs.length == 0) {
            return getContext().getString(resId);
        }
        return getContext().getString(resId, formatArgs);
    }

    public static String[] getStringArray(@ArrayRes int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * Converts value in unit (a TypedValue.COMPLEX_UNIT_* constant) to pixels for this screen.
     */
    public static float applyDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public static Object getSystemService(@NonNull String name) {
        return getContext().getSystemService(name);
    }

    /**
     * Runs action now when called on the main thread, otherwise posts it to the main thread.
     */
    public static void runOnUiThread(@NonNull Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
            return;
        }
        synchronized (IAppHelper.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(action);
    }
}
