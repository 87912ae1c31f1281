/*
 * Wires ChooseGroupCustomActivity's next button to onViewClicked through a debounced listener and
 * detaches that listener on unbind.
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
 * ChooseGroupCustomActivity Binding
 * butter knife
 *
 */

public class ChooseGroupCustomActivity_ViewBinding implements Unbinder {
    private ChooseGroupCustomActivity target;

    private View btnNextView;

    @UiThread
    public ChooseGroupCustomActivity_ViewBinding(ChooseGroupCustomActivity target) {
        // The window's decor view is the lookup root, so the button is searched for across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseGroupCustomActivity_ViewBinding(final ChooseGroupCustomActivity target, View source) {
        this.target = target;

        // Only a method is bound here; the activity has no field for the button, so unbind has no
        // activity fields to clear.
        View view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because the first one nulled target.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.btnNextView.setOnClickListener(null);
            this.btnNextView = null;
        }
    }
}
