/*
 * Stand-in for net.tellarel.app.library.reader.entity.IImageLoader of the tellarel library,
 * which no registry serves. Written from its callers in this project.
 */
package net.tellarel.app.library.reader.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads pictures (a local file path or an http(s) address) into ImageViews on a few background
 * threads, keeping recent pictures in memory. With Type.LIFO the latest request is loaded
 * first, so the rows on screen while scrolling come before those scrolled past.
 */
public class IImageLoader {
    private static IImageLoader sInstance;

    public enum Type {
        FIFO, LIFO
    }

    private final LruCache<String, Bitmap> mCache;
    private final LinkedBlockingDeque<Runnable> mQueue = new LinkedBlockingDeque<>();
    private final ThreadPoolExecutor mExecutor;
    private final Type mType;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private IImageLoader(int threadCount, @NonNull Type type) {
        mType = type;
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
        int threads = Math.max(1, threadCount);
        mExecutor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, mQueue);
        mExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * @return the one loader; threadCount and type count on the first call only
     */
    public static synchronized IImageLoader getInstance(int threadCount, @NonNull Type type) {
        if (sInstance == null) {
            sInstance = new IImageLoader(threadCount, type);
        }
        return sInstance;
    }

    /**
     * Shows the picture at path in imageView once loaded. A view reused for another path in the
     * meantime keeps the later picture.
     */
    public void loadImage(@Nullable final String path, @NonNull final ImageView imageView) {
        imageView.setTag(path);
        if (path == null) {
            imageView.setImageBitmap(null);
            return;
        }
        Bitmap cached = mCache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        final int width = Math.max(imageView.getWidth(), 1);
        final int height = Math.max(imageView.getHeight(), 1);
        Runnable task = () -> {
            Bitmap bitmap = decode(path, width, height);
            if (bitmap == null) {
                return;
            }
            mCache.put(path, bitmap);
            mMainHandler.post(() -> {
                if (path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        };
        if (mType == Type.LIFO && mExecutor.getActiveCount() >= mExecutor.getCorePoolSize()) {
            // Busy: put the task at the head, where the workers take the next one from.
            mQueue.offerFirst(task);
            mExecutor.prestartCoreThread();
        } else {
            mExecutor.execute(task);
        }
    }

    @Nullable
    private static Bitmap decode(@NonNull String path, int width, int height) {
        try {
            byte[] bytes;
            if (path.startsWith("http://") || path.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bytes = readAll(in);
                } finally {
                    connection.disconnect();
                }
            } else {
                try (InputStream in = new java.io.FileInputStream(path)) {
                    bytes = readAll(in);
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while (width > 1 && height > 1
                    && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
