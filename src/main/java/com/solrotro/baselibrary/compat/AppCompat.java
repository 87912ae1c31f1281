/*
 * Runs the auto-update SDK's update check with its own UI. When showLoad is set, a progress dialog
 * shows until the SDK calls back, and a toast says the app is current if no update exists.
 */
package com.solrotro.baselibrary.compat;

import android.app.Activity;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.baidaojuhe.library.baidaolibrary.widget.Progress;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.solrotro.baselibrary.R;

public class AppCompat {
    public static void autoupdate(Activity activity, boolean showLoad) {
        // The dialog is always created so both callbacks can dismiss it, even when it was never
        // shown.
        Progress progressDialog = new Progress(activity);

        if (showLoad) {
            progressDialog.setMessage(null);
            progressDialog.show();
        }

        BDAutoUpdateSDK.uiUpdateAction(activity, new UICheckUpdateCallback() {
            @Override
            public void onNoUpdateFound() {
                progressDialog.dismiss();

                // The already-latest toast appears only for checks started with showLoad.
                if (showLoad) {
                    ToastCompat.showText(R.string.prompt_already_the_latest_version);
                }
            }

            @Override
            public void onCheckComplete() {
                progressDialog.dismiss();
            }
        }, true);
    }
}
