/*
 * Stand-in for net.tellarel.app.library.util.IJsonDecoder of the tellarel library, which no registry
 * serves. Written from its callers in this project.
 */
package net.tellarel.app.library.util;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * JSON to objects and back, through Gson. Text that does not parse gives null (or 0).
 */
public final class IJsonDecoder {
    private static final Gson GSON = new Gson();

    private IJsonDecoder() {
    }

    @Nullable
    public static <T> T jsonToObject(@Nullable String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String objectToJson(@Nullable Object object) {
        return GSON.toJson(object);
    }

    /**
     * @return the number under key of the JSON object json, or 0 when there is none
     */
    public static int getInt(@Nullable String json, String key) {
        if (json == null) {
            return 0;
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonObject()) {
                return 0;
            }
            JsonObject object = element.getAsJsonObject();
            JsonElement value = object.get(key);
            return value == null || value.isJsonNull() ? 0 : value.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
