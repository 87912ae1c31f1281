/*
 * Stand-in for net.tellarel.app.library.util.IIntentCompat of the tellarel library, which no registry
 * serves. Written from its callers in this project.
 */
package net.tellarel.app.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import net.tellarel.app.library.IContext;

/**
 * Starts activities from any context; a context that is not an activity starts them in a new
 * task, as Android requires.
 */
public final class IIntentCompat {

    private IIntentCompat() {
    }

    public static void startActivity(@NonNull Context context, @NonNull Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(@NonNull Context context, @NonNull Class<?> cls, @Nullable Bundle args) {
        Intent intent = new Intent(context, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(context, intent);
    }

    public static void startActivity(@NonNull Context context, @NonNull Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(@NonNull IContext context, @NonNull Class<?> cls, @Nullable Bundle args) {
        context.startActivity(cls, args);
    }
}
