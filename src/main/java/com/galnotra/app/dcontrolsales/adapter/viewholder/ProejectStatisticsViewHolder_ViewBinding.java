/*
 * Binds the five TextViews that ProejectStatisticsViewHolder fills in onBindDatas by looking each
 * one up by id in the row view, and clears them again in unbind().
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ProejectStatisticsViewHolder_ViewBinding implements Unbinder {
  private ProejectStatisticsViewHolder target;

  @UiThread
  public ProejectStatisticsViewHolder_ViewBinding(ProejectStatisticsViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes this lookup throw, so the row layout
    // must hold all five ids.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'mTvA'", TextView.class);
    target.mTvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'mTvB'", TextView.class);
    target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
    target.mTvUncheck = Utils.findRequiredViewAsType(source, R.id.tv_uncheck, "field 'mTvUncheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProejectStatisticsViewHolder target = this.target;
    // Since target is set to null first, calling unbind() twice throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvA = null;
    target.mTvB = null;
    target.mTvC = null;
    target.mTvUncheck = null;
  }
}
