// Stand-in for com.baidaojuhe.library.baidaolibrary.activity.BDShadowActivity (the baidao base library), written from the app's callers.
// The camera and the album are devices: this plain stand-in hands back the image file it is given
// (system property "baidao.picture"), or else the picture the system's picker returns.
package com.baidaojuhe.library.baidaolibrary.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidaojuhe.library.baidaolibrary.BDApplication;
import com.baidaojuhe.library.baidaolibrary.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A screen without a face of its own that gets a picture for its caller and closes. Type 1 asks
 * the camera, type 0 the album. The caller's Callback gets a file it may keep or delete, or null
 * when no picture came. It is a plain Activity, so a translucent platform theme fits it.
 */
public class BDShadowActivity extends Activity {
    /** System property naming the image file that stands in for the device's picture. */
    public static final String PROPERTY_PICTURE = "baidao.picture";
    private static final int TYPE_CAMERA = 1;
    private static final String EXTRA_TYPE = "bd_shadow_type";
    private static final String EXTRA_CALLER_ID = "bd_shadow_caller_id";
    private static final int REQUEST_PICTURE = 1;

    private static final Map<Integer, Callback<File>> sCallbacks = new HashMap<>();
    private static int sNextCallerId;

    /**
     * Gets the answer of BDShadowActivity.
     */
    public interface Callback<T> {
        void onCallback(@Nullable T t);
    }

    /**
     * Starts BDShadowActivity from the application for a picture.
     */
    public static class Caller {

        /**
         * @param type 1 for the camera, 0 for the album
         */
        public static void call(int type, @NonNull Callback<File> callback) {
            Context context = BDApplication.getContext();
            if (context == null) {
                callback.onCallback(null);
                return;
            }
            int callerId;
            synchronized (sCallbacks) {
                callerId = ++sNextCallerId;
                sCallbacks.put(callerId, callback);
            }
            context.startActivity(new Intent(context, BDShadowActivity.class)
                    .putExtra(EXTRA_TYPE, type)
                    .putExtra(EXTRA_CALLER_ID, callerId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The picker is already open from before the screen was recreated.
            return;
        }
        String given = System.getProperty(PROPERTY_PICTURE);
        if (!TextUtils.isEmpty(given)) {
            File file = new File(given);
            answer(file.isFile() ? copy(file) : null);
            return;
        }
        boolean isCamera = getIntent().getIntExtra(EXTRA_TYPE, 0) == TYPE_CAMERA;
        Intent intent = isCamera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PICTURE);
        } catch (ActivityNotFoundException e) {
            answer(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        File file = null;
        if (resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uri != null) {
                file = copy(uri);
            } else if (thumbnail instanceof Bitmap) {
                file = newPictureFile();
                if (!FileUtils.writeFile((Bitmap) thumbnail, file)) {
                    file = null;
                }
            }
        }
        answer(file);
    }

    /**
     * Hands the file to the caller's callback and closes.
     */
    private void answer(@Nullable File file) {
        Callback<File> callback;
        synchronized (sCallbacks) {
            callback = sCallbacks.remove(getIntent().getIntExtra(EXTRA_CALLER_ID, -1));
        }
        finish();
        if (callback != null) {
            callback.onCallback(file);
        }
    }

    @NonNull
    private File newPictureFile() {
        return new File(getCacheDir(), "bd_picture_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A copy of the given file; it keeps the file's type (its extension), as the picture it stands
     * for would have it.
     */
    @Nullable
    private File copy(@NonNull File source) {
        String name = source.getName();
        String extension = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        try (InputStream in = new FileInputStream(source)) {
            return FileUtils.writeFile(in, new File(getCacheDir(), "bd_picture_" + System.currentTimeMillis() + extension));
        } catch (IOException e) {
            return null;
        }
    }

    @Nullable
    private File copy(@NonNull Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : FileUtils.writeFile(in, newPictureFile());
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
