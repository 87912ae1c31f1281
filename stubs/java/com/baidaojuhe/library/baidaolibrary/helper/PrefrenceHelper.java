// Stand-in for com.baidaojuhe.library.baidaolibrary.helper.PrefrenceHelper (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;

import com.baidaojuhe.library.baidaolibrary.BDApplication;

import java.util.List;

/**
 * SharedPreferences file of the given name, opened through the application context at first use.
 * Parcelables (and lists of them) are stored as Base64 of their parcel bytes.
 */
public class PrefrenceHelper {
    @NonNull
    private final String mName;
    @Nullable
    private SharedPreferences mPreferences;

    public PrefrenceHelper(@NonNull String name) {
        mName = name;
    }

    @NonNull
    private SharedPreferences getPreferences() {
        if (mPreferences == null) {
            Context context = BDApplication.getContext();
            if (context == null) {
                throw new IllegalStateException("No application yet: preferences " + mName + " cannot be opened");
            }
            mPreferences = context.getSharedPreferences(mName, Context.MODE_PRIVATE);
        }
        return mPreferences;
    }

    @Nullable
    public String get(String key, @Nullable String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void put(String key, @Nullable String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    @Nullable
    public <T extends Parcelable> T getParcelable(String key, @NonNull Parcelable.Creator<T> creator) {
        return base64ToParcelable(get(key, null), creator);
    }

    public void putParcelable(String key, @Nullable Parcelable value) {
        put(key, parcelableToBase64(value));
    }

    @Nullable
    public <T extends Parcelable> List<T> getParcelables(String key, @NonNull Parcelable.Creator<T> creator) {
        String text = get(key, null);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Parcel parcel = unmarshall(text);
        try {
            return parcel.createTypedArrayList(creator);
        } finally {
            parcel.recycle();
        }
    }

    public <T extends Parcelable> void putParcelables(String key, @Nullable List<T> values) {
        if (values == null) {
            remove(key);
            return;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeTypedList(values);
            put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    @Nullable
    public static String parcelableToBase64(@Nullable Parcelable value) {
        if (value == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            parcel.recycle();
        }
    }

    @Nullable
    public static <T extends Parcelable> T base64ToParcelable(@Nullable String text, @NonNull Parcelable.Creator<T> creator) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Parcel parcel = unmarshall(text);
        try {
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static Parcel unmarshall(String text) {
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }
}
