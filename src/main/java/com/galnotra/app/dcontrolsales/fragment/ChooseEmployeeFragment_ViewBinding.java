/*
 * Assigns ChooseEmployeeFragment's search view, toolbar and status-bar spacer from a root view,
 * failing if any id is missing, and clears them again on unbind. No listeners are attached here;
 * the fragment sets its own search listener in onInitDatas.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.IToolbar;
import com.galnotra.app.dcontrolsales.R;

/**
 *
 * ChooseEmployeeFragment Binding
 * butter knife
 *
 */

public class ChooseEmployeeFragment_ViewBinding implements Unbinder {
    private ChooseEmployeeFragment target;

    @UiThread
    public ChooseEmployeeFragment_ViewBinding(ChooseEmployeeFragment target, View source) {
        this.target = target;

        target.mBdSearchview = Utils.findRequiredViewAsType(source, R.id.bd_searchview, "field 'mBdSearchview'", SearchView.class);
        target.mIToolbar = Utils.findRequiredViewAsType(source, R.id.bd_toolbar, "field 'mIToolbar'", IToolbar.class);
        target.mStatusBarLatestEventContent = Utils.findRequiredView(source, R.id.status_bar_latest_event_content, "field 'mStatusBarLatestEventContent'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseEmployeeFragment target = this.target;
        // unbind is one-shot: the target is nulled on the first call, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing these fields drops the fragment's references to the bound views.
            target.mBdSearchview = null;
            target.mIToolbar = null;
            target.mStatusBarLatestEventContent = null;
        }
    }
}
