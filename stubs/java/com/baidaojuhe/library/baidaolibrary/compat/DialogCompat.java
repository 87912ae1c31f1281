// Stand-in for com.baidaojuhe.library.baidaolibrary.compat.DialogCompat (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.compat;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

/**
 * Confirm dialogs: a message with a confirm and a cancel button; only confirm runs the listener.
 */
public class DialogCompat {

    public static AlertDialog show(Context context, @StringRes int message,
                                   @Nullable DialogInterface.OnClickListener listener) {
        return show(context, context.getText(message), listener);
    }

    public static AlertDialog show(Context context, CharSequence message,
                                   @Nullable DialogInterface.OnClickListener listener) {
        return show(context, message, context.getText(android.R.string.ok),
                context.getText(android.R.string.cancel), listener);
    }

    public static AlertDialog show(Context context, @StringRes int message, @StringRes int positive,
                                   @StringRes int negative, @Nullable DialogInterface.OnClickListener listener) {
        return show(context, context.getText(message), context.getText(positive), context.getText(negative), listener);
    }

    private static AlertDialog show(Context context, CharSequence message, CharSequence positive,
                                    CharSequence negative, @Nullable DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positive, listener)
                .setNegativeButton(negative, null)
                .show();
    }
}
