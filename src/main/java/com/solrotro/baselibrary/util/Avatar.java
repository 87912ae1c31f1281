package com.solrotro.baselibrary.util;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.baidaojuhe.library.baidaolibrary.util.Size;

/**
 * Shows avatars as circles, with the default avatar until the picture of the address (an http(s)
 * URL or a local file) is loaded. The base library's AvatarUtils does the work.
 */
public final class Avatar {

    private Avatar() {
    }

    public static void setDefaultCircleAvart(@DrawableRes int defaultCircleAvart) {
        AvatarUtils.setDefaultCircleAvart(defaultCircleAvart);
    }

    public static void setDefaultSize(@Nullable Size defaultSize) {
        AvatarUtils.setDefaultSize(defaultSize);
    }

    public static void setCircleAvatar(@Nullable String url, @NonNull ImageView imageView) {
        AvatarUtils.setCircleAvatar(url, imageView);
    }
}
