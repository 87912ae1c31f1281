/*
 * Assigns CooperationProjectViewHolder's project name, rules button and bottom divider from the
 * row by id, and clears them on unbind. The divider is taken as a plain View without a type check,
 * while the other two must match their declared types or construction fails.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class CooperationProjectViewHolder_ViewBinding implements Unbinder {
  private CooperationProjectViewHolder target;

  @UiThread
  public CooperationProjectViewHolder_ViewBinding(CooperationProjectViewHolder target,
      View source) {
    this.target = target;

    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mBtnViewCooperationRules = Utils.findRequiredViewAsType(source, R.id.btn_view_cooperation_rules, "field 'mBtnViewCooperationRules'", Button.class);
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationProjectViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProjectName = null;
    target.mBtnViewCooperationRules = null;
    target.mDividerBottom = null;
  }
}
