/*
 * Stand-in for me.box.retrofit.util.HttpUtils of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request bodies for the HttpService calls: objects as JSON (Gson, fields by their names) and
 * files as multipart parts.
 */
public final class HttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private HttpUtils() {
    }

    @NonNull
    public static RequestBody getRequestBody(@Nullable Object object) {
        return RequestBody.create(JSON, GSON.toJson(object));
    }

    /**
     * @return the form part name holding file, typed by its name's extension
     */
    @NonNull
    public static MultipartBody.Part getPart(@NonNull String name, @NonNull File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(mediaType, file));
    }
}
