/*
 * Adds two Base64 helpers to the inherited ones: one encodes a whole file's bytes to text, and the
 * other decodes text back into a Bitmap.
 */
package com.solrotro.baselibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class Base64Utils extends com.baidaojuhe.library.baidaolibrary.util.Base64Utils {

    @NonNull
    public static String encodeBase64File(File file) throws Exception {
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from file.length() in one go, so the whole file is held in memory,
        // and readFully throws EOFException if fewer bytes arrive.
        byte[] buffer = new byte[(int)file.length()];
        new DataInputStream(inputFile).readFully(buffer);
        inputFile.close();
        // DEFAULT output is padded and broken into lines.
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    @NonNull
    public static Bitmap stringToBitmap(String string) {
        byte[] buffer = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
    }

}
