// Stand-in for com.baidaojuhe.library.baidaolibrary.util.AvatarUtils (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Round avatars. The view shows the default avatar at once; the picture at the address (http(s)
 * or a local file) is loaded off the main thread, scaled to about the default size and shown as a
 * circle, unless the view was given another address meanwhile. No picture keeps the default.
 */
public class AvatarUtils {
    @DrawableRes
    private static int sDefaultCircleAvart;
    @Nullable
    private static Size sDefaultSize;
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    private static final Map<ImageView, String> sAddresses = new WeakHashMap<>();

    public static void setDefaultCircleAvart(@DrawableRes int defaultCircleAvart) {
        sDefaultCircleAvart = defaultCircleAvart;
    }

    public static void setDefaultSize(@Nullable Size defaultSize) {
        sDefaultSize = defaultSize;
    }

    public static void setCircleAvatar(@Nullable String address, @NonNull ImageView imageView) {
        if (sDefaultCircleAvart != 0) {
            imageView.setImageResource(sDefaultCircleAvart);
        }
        synchronized (sAddresses) {
            if (TextUtils.isEmpty(address)) {
                sAddresses.remove(imageView);
                return;
            }
            sAddresses.put(imageView, address);
        }
        sExecutor.execute(() -> {
            Bitmap bitmap = load(address);
            if (bitmap == null) {
                return;
            }
            imageView.post(() -> {
                synchronized (sAddresses) {
                    if (!TextUtils.equals(sAddresses.get(imageView), address)) {
                        return;
                    }
                }
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            });
        });
    }

    @Nullable
    private static Bitmap load(@NonNull String address) {
        byte[] bytes;
        try {
            if (address.startsWith("http://") || address.startsWith("https://")) {
                try (InputStream in = new URL(address).openStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    bytes = out.toByteArray();
                }
            } else {
                bytes = java.nio.file.Files.readAllBytes(new java.io.File(address).toPath());
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int target = sDefaultSize == null ? 0 : Math.max(sDefaultSize.getWidth(), sDefaultSize.getHeight());
        int sampleSize = 1;
        while (target > 0 && options.outWidth / (sampleSize * 2) >= target && options.outHeight / (sampleSize * 2) >= target) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
