/*
 * Connects the name TextView and the validity LinearLayout of the employee statistics holder to
 * its item view, and clears both on unbind.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class TakeVisitSaleTeamEmployeeStatisticsViewHolder_ViewBinding implements Unbinder {
  private TakeVisitSaleTeamEmployeeStatisticsViewHolder target;

  @UiThread
  public TakeVisitSaleTeamEmployeeStatisticsViewHolder_ViewBinding(
      TakeVisitSaleTeamEmployeeStatisticsViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The view must be a LinearLayout in the layout, or findRequiredViewAsType throws. The holder
    // adds one validity line to it for each entry.
    target.mLayoutValidity = Utils.findRequiredViewAsType(source, R.id.layout_validity, "field 'mLayoutValidity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeVisitSaleTeamEmployeeStatisticsViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call sets the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mLayoutValidity = null;
  }
}
