/*
 * Binds ResidentConfirmActivity's single search view, found by id, and clears it again in
 * unbind(). Butterknife's required-view helper throws for a missing or mistyped view. unbind() may
 * run only once.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

/**
 * ResidentConfirmActivity's ViewBinding.
 */
public class ResidentConfirmActivity_ViewBinding implements Unbinder {
    private ResidentConfirmActivity target;

    @UiThread
    public ResidentConfirmActivity_ViewBinding(ResidentConfirmActivity target) {
        // The lookup root is the window decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResidentConfirmActivity_ViewBinding(ResidentConfirmActivity target, View source) {
        this.target = target;

        target.mBdSearchview = Utils.findRequiredViewAsType(source, R.id.bd_searchview, "field 'mBdSearchview'", SearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResidentConfirmActivity target = this.target;
        // A second call fails here, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBdSearchview = null;
    }
}
