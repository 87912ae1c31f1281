/*
 * Stand-in for net.tellarel.app.library.common.IConstants of the tellarel library, which no
 * registry serves. Written from its callers in this project.
 */
package net.tellarel.app.library.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared values of the library.
 */
public final class IConstants {

    private IConstants() {
    }

    /**
     * The activities that are alive (created and not yet destroyed), oldest first. Filled from
     * the application's activity lifecycle once register is called (IAppHelper.init does).
     */
    public static final class IActivityCaches {
        private static final List<Activity> sActivities = new ArrayList<>();
        private static Application sApplication;

        private IActivityCaches() {
        }

        /**
         * Starts following the activities of application; later calls for the same
         * application do nothing.
         */
        public static synchronized void register(@NonNull Application application) {
            if (sApplication == application) {
                return;
            }
            sApplication = application;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    synchronized (IActivityCaches.class) {
                        sActivities.add(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (IActivityCaches.class) {
                        sActivities.remove(activity);
                    }
                }
            });
        }

        /**
         * @return a copy of the live activities, oldest first
         */
        public static synchronized List<Activity> getActivities() {
            return new ArrayList<>(sActivities);
        }
    }
}
