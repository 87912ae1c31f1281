/*
 * Stand-in for net.tellarel.app.library.util.IAppUtils of the tellarel library, which no registry
 * serves. Written from its callers in this project.
 */
package net.tellarel.app.library.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small facts about the app, the device and strings.
 */
public final class IAppUtils {
    /** A mainland mobile number: 11 digits starting 13 to 19. */
    private static final Pattern MOBILE_NO = Pattern.compile("^1[3-9]\\d{9}$");

    private IAppUtils() {
    }

    /**
     * @return whether className is the activity on top of this app's task
     */
    @SuppressWarnings("deprecation")
    public static boolean isTopActivity(@NonNull Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        return TextUtils.equals(tasks.get(0).topActivity.getClassName(), className);
    }

    /**
     * @return the height of the status bar in pixels, or 0 when the system names none
     */
    public static int getStatusBarHeight(@NonNull Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * @return whether path is an http or https address
     */
    public static boolean isNetPath(@Nullable String path) {
        if (path == null) {
            return false;
        }
        String lower = path.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * @return the path of the external storage directory
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isMobileNO(@Nullable String mobile) {
        return mobile != null && MOBILE_NO.matcher(mobile).matches();
    }

    /**
     * @return the app's version name, or an empty string when it has none
     */
    @NonNull
    public static String getVersion(@NonNull Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
