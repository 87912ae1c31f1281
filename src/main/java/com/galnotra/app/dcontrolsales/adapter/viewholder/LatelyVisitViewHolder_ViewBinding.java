/*
 * Binds the five text views of a recent-visit row to the holder's fields by id and clears them on
 * unbind, so the holder keeps no references to the row's views after release. Each lookup requires
 * the view to exist and to be a TextView.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class LatelyVisitViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the single allowed unbind.
   */
  private LatelyVisitViewHolder target;

  @UiThread
  public LatelyVisitViewHolder_ViewBinding(LatelyVisitViewHolder target, View source) {
    this.target = target;

    target.mTvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'mTvVisitTime'", TextView.class);
    target.mTvVisitProject = Utils.findRequiredViewAsType(source, R.id.tv_visit_project, "field 'mTvVisitProject'", TextView.class);
    target.mTvVisitLevel = Utils.findRequiredViewAsType(source, R.id.tv_visit_level, "field 'mTvVisitLevel'", TextView.class);
    target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
    target.mTvCustomRating = Utils.findRequiredViewAsType(source, R.id.tv_custom_rating, "field 'mTvCustomRating'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatelyVisitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any further unbind call fail fast at the check
    // above.
    this.target = null;

    target.mTvVisitTime = null;
    target.mTvVisitProject = null;
    target.mTvVisitLevel = null;
    target.mTvPropertyConsultant = null;
    target.mTvCustomRating = null;
  }
}
