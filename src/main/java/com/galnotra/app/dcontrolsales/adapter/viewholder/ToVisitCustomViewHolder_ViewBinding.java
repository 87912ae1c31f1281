/*
 * Connects the five TextViews of the to-visit customer holder to its item view: time, customer
 * name, contact phone, project and employee. Unbind clears them all.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ToVisitCustomViewHolder_ViewBinding implements Unbinder {
  private ToVisitCustomViewHolder target;

  @UiThread
  public ToVisitCustomViewHolder_ViewBinding(ToVisitCustomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message that names the field, if the id is missing or the view is
    // not a TextView. Binding stops at the first lookup that fails.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvToVisitProject = Utils.findRequiredViewAsType(source, R.id.tv_to_visit_project, "field 'mTvToVisitProject'", TextView.class);
    target.mTvToVisitEmployee = Utils.findRequiredViewAsType(source, R.id.tv_to_visit_employee, "field 'mTvToVisitEmployee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToVisitCustomViewHolder target = this.target;
    // Unbind works only once. After the target is cleared, a further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets go of the item views the holder held.
    target.mTvTime = null;
    target.mTvCustomName = null;
    target.mTvContactPhone = null;
    target.mTvToVisitProject = null;
    target.mTvToVisitEmployee = null;
  }
}
