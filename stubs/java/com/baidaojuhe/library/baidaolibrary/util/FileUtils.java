// Stand-in for com.baidaojuhe.library.baidaolibrary.util.FileUtils (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.util;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes pictures and streams to files, making the parent folders first.
 */
public class FileUtils {

    /**
     * Saves the bitmap as a JPEG (PNG when the file name ends in .png).
     *
     * @return whether the file was written
     */
    public static boolean writeFile(@NonNull Bitmap bitmap, @NonNull File file) {
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return writeFile(bitmap, file, format, 100);
    }

    static boolean writeFile(@NonNull Bitmap bitmap, @NonNull File file, Bitmap.CompressFormat format, int quality) {
        makeParent(file);
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the stream (not closed here) into the file.
     */
    @NonNull
    public static File writeFile(@NonNull InputStream in, @NonNull File file) throws IOException {
        makeParent(file);
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        return file;
    }

    private static void makeParent(@NonNull File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
