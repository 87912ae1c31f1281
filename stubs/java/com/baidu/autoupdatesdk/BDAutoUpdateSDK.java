/*
 * Stand-in for com.baidu.autoupdatesdk.BDAutoUpdateSDK of the Baidu auto-update SDK, which no
 * registry serves. Written from its callers in this project. There is no update service here,
 * so every check finds the installed version to be the latest.
 */
package com.baidu.autoupdatesdk;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * Checks for a newer version of the app.
 */
public final class BDAutoUpdateSDK {

    private BDAutoUpdateSDK() {
    }

    /**
     * Checks for an update and tells callback: no update is found, then the check completes.
     *
     * @param showDialog whether a found update would be offered in a dialog
     */
    public static void uiUpdateAction(@NonNull Activity activity, @NonNull UICheckUpdateCallback callback, boolean showDialog) {
        callback.onNoUpdateFound();
        callback.onCheckComplete();
    }
}
