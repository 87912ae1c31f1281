/*
 * Splash screen that waits a fixed time and then opens the next screen. onInitDatas starts a
 * countdown. When the countdown finishes, the stored login entity decides between the login screen
 * and the main screen, and the splash finishes itself. onDestroy cancels the countdown so its
 * callback cannot run after the activity is gone.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.common.BaseConstants;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;

import net.tellarel.app.library.helper.ICountDownHelper;

public class LauncherActivity extends BaseActivity {
    private ICountDownHelper mCountDownHelper;

    @Override
    public void onInitViews(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {

    }

    @Override
    public void onInitDatas(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        // LAUNCHER_TIME is in milliseconds. onTick is left empty, so nothing is shown during the
        // wait.
        mCountDownHelper = new ICountDownHelper(BaseConstants.Config.LAUNCHER_TIME, new ICountDownHelper.Callback() {
            @Override
            public void onTick(final CharSequence text, final long value) {
            }

            @Override
            public void onFinish() {
                // A null login entity means no signed-in account, so the user goes to
                // LoginActivity. Any stored entity sends the user straight to MainActivity.
                if (AccountHelper.getLoginEntity() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MainActivity.class);
                }

                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }).start();
    }

    @Override
    public void onInitListeners(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {

    }

    @Override
    protected void onDestroy() {
        // A splash closed before the end of the wait hands off to no screen.
        mCountDownHelper.cancel();
        super.onDestroy();
    }

    @Override
    public BDLayout getContainerLayout(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        // Plain layout with no action bar, unlike the edit screens that use ActionBarLayout.
        return Layout.create(R.layout.activity_launcher);
    }
}
