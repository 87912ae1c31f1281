/*
 * Connects CustomFragment's personal and team rows to its onViewClicked handler and removes those
 * listeners on unbind. Only methods are bound, so the fragment gets no view fields. The binding
 * keeps the two views itself so it can detach the listeners later.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

/**
 * CustomFragment Binding
 * butter knife
 *
 */

public class CustomFragment_ViewBinding implements Unbinder {
    private CustomFragment target;

    private View layoutPersonalCustomView;
    private View layoutTeamCustomView;

    @UiThread
    public CustomFragment_ViewBinding(final CustomFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.layout_personal_custom, "method 'onViewClicked'");
        layoutPersonalCustomView = view;
        // The clicked view is passed on because the handler chooses its action from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_team_custom, "method 'onViewClicked'");
        layoutTeamCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind is one-shot: after the first call target is null, so a second call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Each listener holds the fragment, so detaching them drops the views' references to
            // it.
            this.layoutPersonalCustomView.setOnClickListener(null);
            this.layoutPersonalCustomView = null;
            this.layoutTeamCustomView.setOnClickListener(null);
            this.layoutTeamCustomView = null;
        }
    }
}
