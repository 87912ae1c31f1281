/*
 * Looks up the top divider view of ProjectEmployeeCustomGroupStatisticsViewHolder by id and clears
 * it again in unbind().
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ProjectEmployeeCustomGroupStatisticsViewHolder_ViewBinding implements Unbinder {
  private ProjectEmployeeCustomGroupStatisticsViewHolder target;

  @UiThread
  public ProjectEmployeeCustomGroupStatisticsViewHolder_ViewBinding(
      ProjectEmployeeCustomGroupStatisticsViewHolder target, View source) {
    this.target = target;

    // Any View class is accepted here, but the id must exist in the row or the lookup throws.
    target.mBdDividerTop = Utils.findRequiredView(source, R.id.bd_divider_top, "field 'mBdDividerTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectEmployeeCustomGroupStatisticsViewHolder target = this.target;
    // A second unbind() throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBdDividerTop = null;
  }
}
