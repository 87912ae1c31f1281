/*
 * Connects ProjectStatisticsActivity to its layout by assigning its three count TextViews and its
 * date TabLayout from the source view. unbind sets them back to null and can be called only once.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ProjectStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ProjectStatisticsActivity target;

  @UiThread
  public ProjectStatisticsActivity_ViewBinding(ProjectStatisticsActivity target) {
    // Looks up views in the window's decor view, so the ids must exist somewhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectStatisticsActivity_ViewBinding(ProjectStatisticsActivity target, View source) {
    this.target = target;

    // Binding fails with an exception if an id is missing or the view is not of the requested
    // type.
    target.mTvTodayATakeVisit = Utils.findRequiredViewAsType(source, R.id.tv_today_a_take_visit, "field 'mTvTodayATakeVisit'", TextView.class);
    target.mTvTodayBTakeVisit = Utils.findRequiredViewAsType(source, R.id.tv_today_b_take_visit, "field 'mTvTodayBTakeVisit'", TextView.class);
    target.mTvTodayCTakeVisit = Utils.findRequiredViewAsType(source, R.id.tv_today_c_take_visit, "field 'mTvTodayCTakeVisit'", TextView.class);
    target.mTabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'mTabDate'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectStatisticsActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTodayATakeVisit = null;
    target.mTvTodayBTakeVisit = null;
    target.mTvTodayCTakeVisit = null;
    target.mTabDate = null;
  }
}
