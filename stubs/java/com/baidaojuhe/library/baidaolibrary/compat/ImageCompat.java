// Stand-in for com.baidaojuhe.library.baidaolibrary.compat.ImageCompat (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.compat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.tellarel.app.library.IContext;

import java.io.File;
import java.util.List;

/**
 * Opens pictures for viewing. The stand-in hands the picture at the tapped position (a web
 * address or a local file) to the system's image viewer.
 */
public class ImageCompat {

    public static void openImages(@Nullable IContext context, @NonNull View view, int position,
                                  @Nullable List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        String path = paths.get(Math.max(0, Math.min(position, paths.size() - 1)));
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ToastCompat.showText(path);
        }
    }
}
