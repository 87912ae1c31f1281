/*
 * Looks up the six TextViews and the large divider of ReportListViewHolder by id, checks the text
 * views against TextView, and clears all seven references in unbind().
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ReportListViewHolder_ViewBinding implements Unbinder {
  private ReportListViewHolder target;

  @UiThread
  public ReportListViewHolder_ViewBinding(ReportListViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is missing from source or the view is not a TextView,
    // and the error names the field.
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvReviewState = Utils.findRequiredViewAsType(source, R.id.tv_review_state, "field 'mTvReviewState'", TextView.class);
    target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'mTvProjectAddress'", TextView.class);
    target.mTvToVisitState = Utils.findRequiredViewAsType(source, R.id.tv_to_visit_state, "field 'mTvToVisitState'", TextView.class);
    // The divider is fetched untyped, so any View class in the layout is accepted as long as the
    // id exists.
    target.mBdDividerLarge = Utils.findRequiredView(source, R.id.bd_divider_large, "field 'mBdDividerLarge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind() throws this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectName = null;
    target.mTvReviewState = null;
    target.mTvCustomName = null;
    target.mTvContactPhone = null;
    target.mTvProjectAddress = null;
    target.mTvToVisitState = null;
    target.mBdDividerLarge = null;
  }
}
