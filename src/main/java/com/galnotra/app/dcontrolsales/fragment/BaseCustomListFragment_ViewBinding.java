/*
 * Binds BaseCustomListFragment's widget fields to views found under a root view. It also wires the
 * two sort rows and the filter row to the fragment's click handlers. The constructor assigns every
 * field and listener in one pass. unbind later nulls the fragment's fields and detaches the
 * listeners, and it may run only once per binding. Every lookup is required, so a layout missing
 * any of these ids fails at construction instead of leaving a field null.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.IToolbar;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.widget.CustomSliderbar;

/**
 * BaseCustomListFragment Binding
 * butter knife
 *
 */

public class BaseCustomListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private BaseCustomListFragment target;

    /**
     * Views that got click listeners from this binding, kept so unbind can detach those listeners.
     */
    private View layoutToVisitView;
    private View layoutTrackView;
    private View layoutFilterView;

    @UiThread
    public BaseCustomListFragment_ViewBinding(final BaseCustomListFragment target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.bd_toolbar, "field 'mToolbar'", IToolbar.class);
        target.mBdSearchview = Utils.findRequiredViewAsType(source, R.id.bd_searchview, "field 'mBdSearchview'", SearchView.class);
        target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", CustomSliderbar.class);
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        // The description string names the field and method, and it appears in the error raised if
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.layout_to_visit, "field 'mLayoutToVisit' and method 'onSortViewClicked'");
        target.mLayoutToVisit = view;
        layoutToVisitView = view;
        // The debounced listener passes the clicked view to onSortViewClicked, so the handler can
        // tell the to-visit row from the track row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_track, "field 'mLayoutTrack' and method 'onSortViewClicked'");
        target.mLayoutTrack = view;
        layoutTrackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortViewClicked(p0);
            }
        });
        target.mTvToVisit = Utils.findRequiredViewAsType(source, R.id.tv_to_visit, "field 'mTvToVisit'", TextView.class);
        target.mTvTrack = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'mTvTrack'", TextView.class);
        // Only a click handler is bound here, with no field, so this reference is the only place
        // the filter view is held.
        view = Utils.findRequiredView(source, R.id.layout_filter, "method 'onBaseViewClicked'");
        layoutFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaseViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCustomListFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbar = null;
            target.mBdSearchview = null;
            target.mSidebar = null;
            target.mLayoutContent = null;
            target.mLayoutToVisit = null;
            target.mLayoutTrack = null;
            target.mTvToVisit = null;
            target.mTvTrack = null;
            // Each anonymous listener captures the fragment, so detaching them drops the views'
            // hold on it.
            this.layoutToVisitView.setOnClickListener(null);
            this.layoutToVisitView = null;
            this.layoutTrackView.setOnClickListener(null);
            this.layoutTrackView = null;
            this.layoutFilterView.setOnClickListener(null);
            this.layoutFilterView = null;
        }
    }
}
