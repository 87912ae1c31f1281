/*
 * Uses Butter Knife to bind EmployeeProjectStatisticsActivity's three counter TextViews and its
 * date TabLayout, then clears them again. Each lookup is required, so a missing id or a view of
 * the wrong type fails at bind time with a message naming the field. unbind nulls the same four
 * fields and can succeed only once.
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

public class EmployeeProjectStatisticsActivity_ViewBinding implements Unbinder {
  private EmployeeProjectStatisticsActivity target;

  @UiThread
  public EmployeeProjectStatisticsActivity_ViewBinding(EmployeeProjectStatisticsActivity target) {
    // For an activity, the search root is the window's decor view, so any view in the content
    // layout can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeProjectStatisticsActivity_ViewBinding(EmployeeProjectStatisticsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the view and casts it to the class given; the quoted string
    // only labels the failure message.
    target.mTvTodayATakeVisit = Utils.findRequiredViewAsType(source, R.id.tv_today_a_take_visit, "field 'mTvTodayATakeVisit'", TextView.class);
    target.mTvTodayBTakeVisit = Utils.findRequiredViewAsType(source, R.id.tv_today_b_take_visit, "field 'mTvTodayBTakeVisit'", TextView.class);
    target.mTvTodayCTakeVisit = Utils.findRequiredViewAsType(source, R.id.tv_today_c_take_visit, "field 'mTvTodayCTakeVisit'", TextView.class);
    target.mTabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'mTabDate'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeProjectStatisticsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTodayATakeVisit = null;
    target.mTvTodayBTakeVisit = null;
    target.mTvTodayCTakeVisit = null;
    target.mTabDate = null;
  }
}
