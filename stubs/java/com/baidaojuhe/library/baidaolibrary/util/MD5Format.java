// Stand-in for com.baidaojuhe.library.baidaolibrary.util.MD5Format (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.util;

import android.support.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text (its UTF-8 bytes) as 32 lowercase hex digits; passwords are sent this way.
 */
public class MD5Format {

    @Nullable
    public static String format(@Nullable String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
