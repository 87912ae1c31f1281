// Stand-in for com.baidaojuhe.library.baidaolibrary.compat.BundleCompat (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.compat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.activity.BDBaseActivity;

import java.io.Serializable;

/**
 * Typed reads of parcelable and serializable values from a screen's bundle, an intent or a
 * bundle; a missing source or key gives null.
 */
public class BundleCompat {

    @Nullable
    public static <T extends Parcelable> T getParcelable(@Nullable Activity activity, String key) {
        return getParcelable(getBundle(activity), key);
    }

    @Nullable
    public static <T extends Parcelable> T getParcelable(@Nullable Intent intent, String key) {
        return intent == null ? null : getParcelable(intent.getExtras(), key);
    }

    @Nullable
    public static <T extends Parcelable> T getParcelable(@Nullable Bundle bundle, String key) {
        return bundle == null ? null : bundle.<T>getParcelable(key);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getSerializable(@Nullable Activity activity, String key) {
        Bundle bundle = getBundle(activity);
        return bundle == null ? null : (T) bundle.getSerializable(key);
    }

    @Nullable
    private static Bundle getBundle(@Nullable Activity activity) {
        if (activity == null) {
            return null;
        }
        if (activity instanceof BDBaseActivity) {
            return ((BDBaseActivity) activity).getBundle();
        }
        return activity.getIntent() == null ? null : activity.getIntent().getExtras();
    }
}
