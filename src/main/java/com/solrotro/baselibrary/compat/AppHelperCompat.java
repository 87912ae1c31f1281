/*
 * Window helpers. One hides the status and navigation bars by setting system UI flags on the decor
 * view; the other requests a window with no title. The Activity and Dialog overloads just fetch
 * the window, and the Dialog ones do nothing when the dialog has no window.
 */
package com.solrotro.baselibrary.compat;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

public class AppHelperCompat {
    public static void setWindowFullscreen(@NonNull Activity activity) {
        setWindowFullscreen(activity.getWindow());
    }

    public static void setWindowFullscreen(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            setWindowFullscreen(window);
        }
    }

    public static void setWindowFullscreen(@NonNull Window window) {
        int flags;
        // KITKAT and later use sticky immersive mode. Older builds use LOW_PROFILE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        // Above M, IMMERSIVE is added on top of IMMERSIVE_STICKY.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE;
        }

        View decorView = window.getDecorView();
        // Each call also installs a listener on the same decor view, replacing the one set by the
        // previous call.
        decorView.setSystemUiVisibility(flags);
        // Re-apply the flags whenever the system bars become visible again
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> setWindowFullscreen(window));
    }

    public static void setWindowNoActionBar(@NonNull Activity activity) {
        setWindowNoActionBar(activity.getWindow());
    }

    public static void setWindowNoActionBar(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            setWindowNoActionBar(window);
        }
    }

    public static void setWindowNoActionBar(@NonNull Window window) {
        // Android requires requestFeature to run before the window's content is set, or it throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }
}
