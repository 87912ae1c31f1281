// Stand-in for com.baidaojuhe.library.baidaolibrary.BDApplication (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import net.tellarel.app.library.helper.IAppHelper;

/**
 * Base application of the library. It keeps the application so that static helpers (toasts,
 * preferences) can reach a Context, and hands it to IAppHelper.
 */
public abstract class BDApplication extends Application {
    @Nullable
    private static Application sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        IAppHelper.init(this);
    }

    /**
     * The running application's context; null before an application was created.
     */
    @Nullable
    public static Context getContext() {
        return sApplication;
    }
}
