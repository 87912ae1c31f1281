package com.solrotro.baselibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.baidaojuhe.library.baidaolibrary.util.Size;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shows avatars as circles. The view shows the default avatar at once; the picture of the given
 * address (an http(s) URL, or a local file path) is then loaded off the main thread, scaled down
 * to about the default size, cut to a circle and shown, unless the view was given another
 * address in the meantime. An empty address or a failed load leaves the default avatar.
 */
public final class Avatar {

    @DrawableRes
    private static int sDefaultCircleAvart;
    @Nullable
    private static Size sDefaultSize;

    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(2);
    private static final Map<ImageView, String> sRequests = new WeakHashMap<>();
    @Nullable
    private static OkHttpClient sHttpClient;

    private Avatar() {
    }

    public static void setDefaultCircleAvart(@DrawableRes int defaultCircleAvart) {
        sDefaultCircleAvart = defaultCircleAvart;
    }

    public static void setDefaultSize(@Nullable Size defaultSize) {
        sDefaultSize = defaultSize;
    }

    public static void setCircleAvatar(@Nullable String url, @NonNull ImageView imageView) {
        if (sDefaultCircleAvart != 0) {
            imageView.setImageResource(sDefaultCircleAvart);
        }
        synchronized (sRequests) {
            if (TextUtils.isEmpty(url)) {
                sRequests.remove(imageView);
                return;
            }
            sRequests.put(imageView, url);
        }
        sExecutor.execute(() -> {
            Bitmap bitmap = load(url);
            if (bitmap == null) {
                return;
            }
            imageView.post(() -> {
                synchronized (sRequests) {
                    // A later call for this view wins over this older answer.
                    if (!TextUtils.equals(sRequests.get(imageView), url)) {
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
    private static Bitmap load(@NonNull String url) {
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                byte[] bytes = download(url);
                return bytes == null ? null : decode(bytes, null);
            }
            String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
            return new File(path).isFile() ? decode(null, path) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    private static byte[] download(@NonNull String url) throws Exception {
        synchronized (Avatar.class) {
            if (sHttpClient == null) {
                sHttpClient = new OkHttpClient();
            }
        }
        try (Response response = sHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.bytes() : null;
        }
    }

    /**
     * Decodes either the bytes or the file, halving the size while it stays at least twice the
     * default avatar size.
     */
    @Nullable
    private static Bitmap decode(@Nullable byte[] bytes, @Nullable String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(bytes, path, options);
        int target = sDefaultSize == null ? 0 : Math.max(sDefaultSize.getWidth(), sDefaultSize.getHeight());
        int sampleSize = 1;
        while (target > 0 && options.outWidth / (sampleSize * 2) >= target && options.outHeight / (sampleSize * 2) >= target) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decode(bytes, path, options);
    }

    private static Bitmap decode(@Nullable byte[] bytes, @Nullable String path, BitmapFactory.Options options) {
        return bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options) : BitmapFactory.decodeFile(path, options);
    }
}
