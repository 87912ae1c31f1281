/*
 * Looks up five TextViews by id in a row's view and stores them on a
 * ProejectStatisticsEmployeeViewHolder, then clears those references when unbind() is called; each
 * binding supports one unbind.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ProejectStatisticsEmployeeViewHolder_ViewBinding implements Unbinder {
  private ProejectStatisticsEmployeeViewHolder target;

  @UiThread
  public ProejectStatisticsEmployeeViewHolder_ViewBinding(ProejectStatisticsEmployeeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not a TextView, so
    // the row must contain all five ids.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'mTvA'", TextView.class);
    target.mTvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'mTvB'", TextView.class);
    target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
    target.mTvUncheck = Utils.findRequiredViewAsType(source, R.id.tv_uncheck, "field 'mTvUncheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProejectStatisticsEmployeeViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind() fails with
    // this exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvA = null;
    target.mTvB = null;
    target.mTvC = null;
    target.mTvUncheck = null;
  }
}
