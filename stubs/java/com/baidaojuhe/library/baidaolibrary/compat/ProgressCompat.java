// Stand-in for com.baidaojuhe.library.baidaolibrary.compat.ProgressCompat (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.compat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.baidaojuhe.library.baidaolibrary.widget.Progress;

import net.tellarel.app.library.impl.IProgressImpl;
import net.tellarel.app.library.widget.IProgress;

/**
 * Shows a loading dialog (the library's Progress, or an IProgress of the given theme) with an
 * optional message, and returns it so the caller can dismiss it.
 */
public class ProgressCompat {

    public static IProgressImpl showLoad(@NonNull Context context) {
        return showLoad(context, (CharSequence) null);
    }

    public static IProgressImpl showLoad(@NonNull Context context, CharSequence message) {
        Progress progress = new Progress(context);
        progress.setMessage(message);
        progress.show();
        return progress;
    }

    public static IProgressImpl showLoad(@NonNull Context context, @StringRes int message) {
        return showLoad(context, context.getText(message));
    }

    public static IProgressImpl showLoad(@NonNull Context context, IProgress.Theme theme) {
        return showLoad(context, theme, (CharSequence) null);
    }

    public static IProgressImpl showLoad(@NonNull Context context, IProgress.Theme theme, CharSequence message) {
        IProgress progress = new IProgress(context, theme);
        progress.setMessage(message);
        progress.show();
        return progress;
    }

    public static IProgressImpl showLoad(@NonNull Context context, IProgress.Theme theme, @StringRes int message) {
        return showLoad(context, theme, context.getText(message));
    }
}
