/*
 * Binds ReportListActivity's toolbar, search view, content layout and filter panel to views found
 * by id, and releases them in unbind(). Each lookup goes through Butterknife's required-view
 * helper, which throws for a missing id or wrong type. After unbind() the binding holds no
 * activity and cannot be unbound again.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.IToolbar;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.widget.ReportListSliderbar;

/**
 * ReportListActivity's ViewBinding.
 */
public class ReportListActivity_ViewBinding implements Unbinder {
    private ReportListActivity target;

    @UiThread
    public ReportListActivity_ViewBinding(ReportListActivity target) {
        // Uses the window's decor view, which requires the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportListActivity_ViewBinding(ReportListActivity target, View source) {
        this.target = target;

        target.mBdToolbar = Utils.findRequiredViewAsType(source, R.id.bd_toolbar, "field 'mBdToolbar'", IToolbar.class);
        target.mBdSearchview = Utils.findRequiredViewAsType(source, R.id.bd_searchview, "field 'mBdSearchview'", SearchView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        // The panel must be a ReportListSliderbar, since the activity sets its width and listener.
        target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", ReportListSliderbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportListActivity target = this.target;
        // A repeated unbind() throws instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBdToolbar = null;
        target.mBdSearchview = null;
        target.mLayoutContent = null;
        target.mSidebar = null;
    }
}
