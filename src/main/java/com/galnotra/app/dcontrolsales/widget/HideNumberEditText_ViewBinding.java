/*
 * Fills HideNumberEditText's @BindView fields by looking up each required view by id under the
 * source view, and clears them again in unbind. ButterKnife.bind(this) in the widget finds this
 * class by its name.
 */
package com.galnotra.app.dcontrolsales.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class HideNumberEditText_ViewBinding implements Unbinder {
    private HideNumberEditText target;

    @UiThread
    public HideNumberEditText_ViewBinding(HideNumberEditText target) {
        // The widget is itself the root view, so it serves as both the target and the search root.
        this(target, target);
    }

    @UiThread
    public HideNumberEditText_ViewBinding(HideNumberEditText target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has another type, so the layout
        // must hold all five views.
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", AppCompatEditText.class);
        target.mEtStartNumber = Utils.findRequiredViewAsType(source, R.id.et_start_number, "field 'mEtStartNumber'", ContinuousEditText.class);
        target.mEtEndNumber = Utils.findRequiredViewAsType(source, R.id.et_end_number, "field 'mEtEndNumber'", ContinuousEditText.class);
        target.mLayoutHideNumber = Utils.findRequiredView(source, R.id.layout_hide_number, "field 'mLayoutHideNumber'");
        target.mTvHideChar = Utils.findRequiredViewAsType(source, R.id.tv_hide_char, "field 'mTvHideChar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HideNumberEditText target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNumber = null;
        target.mEtStartNumber = null;
        target.mEtEndNumber = null;
        target.mLayoutHideNumber = null;
        target.mTvHideChar = null;
    }
}
