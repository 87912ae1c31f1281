/*
 * Collects app-wide account and scanning actions. Every logout, whether the user asks for it or a
 * 403 reply triggers it, ends in logoutLocal. logoutLocal clears the company, home menu and custom
 * helpers and all notifications. The 403 path also restarts the login screen as a fresh task.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.compat.AlertDialogCompat;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.LoginActivity;
import com.galnotra.app.dcontrolsales.common.Constants;

import me.box.library.scanqrcode.ScanQrcodeActivity;
import me.box.library.scanqrcode.provider.QrcodeConfig;
import me.box.library.scanqrcode.provider.QrcodeProvider;
import me.box.retrofit.exception.HttpException;

import net.tellarel.app.library.helper.IAppHelper;
import net.tellarel.app.library.util.IIntentCompat;

import rx.functions.Action1;

public class AppHelper {
    public static void scanQrcode(Activity activity) {
        // Opens the full-screen scanner with a green border, a flashlight and image scanning, and
        // asks for the scanned bitmap. The request code tells the activity which result belongs to
        // the scan.
        QrcodeProvider.scanQrcode(activity, new QrcodeConfig().setTheme(R.style.AppTheme_Fullscreen).setBorderColor(Color.GREEN).setCanScanImage(true).setHasFlashLight(true).setPrompt(activity.getString(R.string.label_scan_qrcode_prompt)).setTextSize(14).setTextColor(Color.WHITE).setSubClass(ScanQrcodeActivity.class).setNeedResultBitmap(true).setDisplayHomeAsUpEnabled(true), Constants.RequestCode.REQUEST_CODE_SCAN_QRCODE);
    }

    public static boolean isLoginTimout(Throwable throwable) {
        // Only a 403 counts as an expired login. The caller gets true so it can stop its own error
        // handling, and false for any other error.
        if (HttpException.equals(throwable, 403)) {
            intentLoginActivity();
            AccountHelper.logoutLocal(IAppHelper.getContext(), LoginActivity.class, v -> logoutLocal());
            return true;
        }
        return false;
    }

    public static void logout(IContext context) {
        // On confirm, logout runs, and any failure shows the same dialog again so the user can
        // retry.
        AlertDialogCompat.showConfirm(context.getActivity(), R.string.prompt_logout, (dialog, which) -> AppHelper.logout(context, e -> ((Dialog) dialog).show()));
    }

    public static void logout(IContext context, @Nullable Action1<Throwable> onError) {
        AccountHelper.logout(context, LoginActivity.class, "DI_MOBILE", v -> logoutLocal(), onError);
    }

    public static void logoutLocal() {
        CompanyHelper.logout();
        HomeMenuHelper.logout();
        CustomHelper.logout();
        JPushInterface.clearAllNotifications(IAppHelper.getContext());
    }

    private static void intentLoginActivity() {
        Intent intent = new Intent(IAppHelper.getContext(), LoginActivity.class);
        // NEW_TASK lets the login screen start from a context that need not be an activity.
        // CLEAR_TASK drops the existing activities so back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isLogout", true);
        IIntentCompat.startActivity(IAppHelper.getContext(), intent);
    }
}
