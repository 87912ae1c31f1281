// Stand-in for com.baidaojuhe.library.baidaolibrary.util.BitmapUtils (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import java.io.File;

/**
 * Picture shrinking before upload.
 */
public class BitmapUtils {

    /**
     * Saves the picture as a JPEG of the given quality (0 to 100) at targetPath, which may be the
     * picture's own path. A file that is no readable picture, or that cannot be written, is
     * returned unchanged.
     */
    @NonNull
    public static File compressImage(@NonNull File file, @NonNull String targetPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return file;
        }
        File target = new File(targetPath);
        boolean written = FileUtils.writeFile(bitmap, target, Bitmap.CompressFormat.JPEG, quality);
        bitmap.recycle();
        return written ? target : file;
    }
}
