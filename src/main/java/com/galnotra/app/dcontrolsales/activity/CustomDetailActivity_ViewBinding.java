package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

/**
 * Binds the tab bar of CustomDetailActivity. The id is required, so the layout must contain it.
 */
public class CustomDetailActivity_ViewBinding implements Unbinder {
    private CustomDetailActivity target;

    @UiThread
    public CustomDetailActivity_ViewBinding(CustomDetailActivity target) {
        // Looks the view up from the window decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomDetailActivity_ViewBinding(CustomDetailActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
    }
}
