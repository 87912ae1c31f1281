/*
 * Stand-in for net.tellarel.app.library.util.IActivityCompat of the tellarel library, which no registry
 * serves. Written from its callers in this project.
 */
package net.tellarel.app.library.util;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Screen measures for activities.
 */
public final class IActivityCompat {

    private IActivityCompat() {
    }

    /**
     * @return the width of the screen in pixels
     */
    public static int getWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
