/*
 * Uses Butter Knife to bind EmployeeTakeVisitStatisticsActivity's validity container and date
 * TabLayout, and to null them on unbind. Both lookups are required, so a missing id or a wrong
 * view type fails when binding starts, and a second unbind throws.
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

public class EmployeeTakeVisitStatisticsActivity_ViewBinding implements Unbinder {
  private EmployeeTakeVisitStatisticsActivity target;

  @UiThread
  public EmployeeTakeVisitStatisticsActivity_ViewBinding(
      EmployeeTakeVisitStatisticsActivity target) {
    // The decor view is the lookup root, so both ids must be in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeTakeVisitStatisticsActivity_ViewBinding(EmployeeTakeVisitStatisticsActivity target,
      View source) {
    this.target = target;

    // It is bound as a plain ViewGroup, so any layout type with this id is accepted.
    target.mLayoutCustomValidity = Utils.findRequiredViewAsType(source, R.id.layout_custom_validity, "field 'mLayoutCustomValidity'", ViewGroup.class);
    target.mTabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'mTabDate'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeTakeVisitStatisticsActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutCustomValidity = null;
    target.mTabDate = null;
  }
}
