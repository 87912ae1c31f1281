/*
 * Attaches the top divider view of the group statistics holder to the holder's field and releases
 * it. The constructor fills the field from the given root view, and unbind nulls the field and
 * drops the target.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class TakeVisitEmployeeCustomGroupStatisticsViewHolder_ViewBinding implements Unbinder {
  private TakeVisitEmployeeCustomGroupStatisticsViewHolder target;

  @UiThread
  public TakeVisitEmployeeCustomGroupStatisticsViewHolder_ViewBinding(
      TakeVisitEmployeeCustomGroupStatisticsViewHolder target, View source) {
    this.target = target;

    // Fails if the layout has no bd_divider_top view. A plain View is enough because the holder
    // only changes its visibility.
    target.mBdDividerTop = Utils.findRequiredView(source, R.id.bd_divider_top, "field 'mBdDividerTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeVisitEmployeeCustomGroupStatisticsViewHolder target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBdDividerTop = null;
  }
}
