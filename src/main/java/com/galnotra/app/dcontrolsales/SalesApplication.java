/*
 * Runs at application start: it initialises the JPush push service and installs one app-wide
 * handler that decides how failed HTTP requests are reported to the user.
 */
package com.galnotra.app.dcontrolsales;

import cn.jpush.android.api.JPushInterface;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.solrotro.baselibrary.BaseApplication;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.galnotra.app.dcontrolsales.hepler.AppHelper;

import me.box.retrofit.exception.HttpException;

public class SalesApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Network errors show the timeout text, login-timeout and no-data errors stay silent, and
        // any other error shows its own message; every branch returns true.
        BaseHttpMethods.setShowErrorMsgListener(e -> {
            if (HttpException.isNetworkError(e)) {
                ToastCompat.showText(R.string.error_request_timeout);
                return true;
            } else if (AppHelper.isLoginTimout(e) || HttpException.isNotData(e)) {
                return true;
            } else {
                ToastCompat.showText(e.getMessage());
                return true;
            }
        });
    }
}
