/*
 * Butter Knife binding that looks up the activity's validity container and date tab layout in a
 * source view and assigns them to its fields; unbind clears those fields and may run only once.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class TakeVisitStatisticsActivity_ViewBinding implements Unbinder {
  private TakeVisitStatisticsActivity target;

  @UiThread
  public TakeVisitStatisticsActivity_ViewBinding(TakeVisitStatisticsActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeVisitStatisticsActivity_ViewBinding(TakeVisitStatisticsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field.
    target.mLayoutCustomValidity = Utils.findRequiredViewAsType(source, R.id.layout_custom_validity, "field 'mLayoutCustomValidity'", ViewGroup.class);
    target.mTabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'mTabDate'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeVisitStatisticsActivity target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutCustomValidity = null;
    target.mTabDate = null;
  }
}
