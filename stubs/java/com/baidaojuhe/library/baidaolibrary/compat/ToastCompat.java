// Stand-in for com.baidaojuhe.library.baidaolibrary.compat.ToastCompat (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.compat;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidaojuhe.library.baidaolibrary.BDApplication;

/**
 * Short toasts through the application context. Empty text shows nothing, and a new toast
 * replaces the one still showing.
 */
public class ToastCompat {
    private static Toast sToast;

    /**
     * The string resource, formatted with the arguments when there are any.
     */
    public static void showText(@StringRes int resId, Object... formatArgs) {
        Context context = BDApplication.getContext();
        if (context == null) {
            return;
        }
        showText(formatArgs.length == 0 ? context.getText(resId) : context.getString(resId, formatArgs));
    }

    public static void showText(CharSequence text) {
        Context context = BDApplication.getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
