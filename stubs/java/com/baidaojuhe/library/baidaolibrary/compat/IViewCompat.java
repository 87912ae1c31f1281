// Stand-in for com.baidaojuhe.library.baidaolibrary.compat.IViewCompat (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.compat;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * View helpers.
 */
public class IViewCompat {

    /**
     * Runs the listener at the view's next layout pass only, then removes it.
     */
    public static void addOnceOnGlobalLayoutListener(@NonNull View view,
                                                     @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }
}
