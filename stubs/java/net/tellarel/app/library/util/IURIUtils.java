/*
 * Stand-in for net.tellarel.app.library.util.IURIUtils of the tellarel library, which no registry
 * serves. Written from its callers in this project.
 */
package net.tellarel.app.library.util;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Builds URIs that carry parameters, and reads the parameters of the URI an activity was
 * started with.
 */
public final class IURIUtils {

    private IURIUtils() {
    }

    /**
     * Builds "base/path?key=value&..." with the values encoded; null values are left out.
     */
    public static class UrlCreator {
        private final Uri.Builder mBuilder;

        public UrlCreator(@NonNull String base, @NonNull String path) {
            mBuilder = Uri.parse(base).buildUpon().appendPath(path);
        }

        public UrlCreator put(@NonNull String key, @Nullable Object value) {
            if (value != null) {
                mBuilder.appendQueryParameter(key, String.valueOf(value));
            }
            return this;
        }

        @Override
        public String toString() {
            return mBuilder.build().toString();
        }
    }

    /**
     * Reads parameter key of the activity's intent data, converted to the type of defValue
     * (String, Boolean, Integer, Long, Float or Double). A missing or unreadable value gives
     * defValue.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getQueryParameter(@NonNull Activity activity, @NonNull String key, @NonNull T defValue) {
        Uri data = activity.getIntent() == null ? null : activity.getIntent().getData();
        String value = null;
        if (data != null && data.isHierarchical()) {
            value = data.getQueryParameter(key);
        }
        if (value == null) {
            return defValue;
        }
        try {
            if (defValue instanceof Boolean) {
                return (T) Boolean.valueOf(value);
            } else if (defValue instanceof Integer) {
                return (T) Integer.valueOf(value);
            } else if (defValue instanceof Long) {
                return (T) Long.valueOf(value);
            } else if (defValue instanceof Float) {
                return (T) Float.valueOf(value);
            } else if (defValue instanceof Double) {
                return (T) Double.valueOf(value);
            } else if (defValue instanceof CharSequence) {
                return (T) value;
            }
        } catch (NumberFormatException e) {
            return defValue;
        }
        return defValue;
    }
}
