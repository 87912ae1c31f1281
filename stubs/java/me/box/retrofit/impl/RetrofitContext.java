/*
 * Stand-in for me.box.retrofit.impl.RetrofitContext of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit.impl;

import android.support.annotation.Nullable;

/**
 * A screen that shows a loading indicator while its requests run (see HttpConfig).
 */
public interface RetrofitContext {

    /**
     * @return the indicator to show while a request runs, or null for none
     */
    @Nullable
    RetrofitProgressImpl showRetrofitLoad();

    /**
     * Hides the indicator once a request has ended.
     */
    void loadDismiss();
}
