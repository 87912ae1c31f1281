package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

/**
 * Connects a WorkAdapter.WorkViewHolder to its icon, its label and its badge views through
 * ButterKnife. The constructor finds each view by id in the row view and assigns it to the holder.
 * unbind() nulls the fields and drops the holder reference, and a repeat call throws.
 */
public class WorkAdapter$WorkViewHolder_ViewBinding implements Unbinder {
  private WorkAdapter.WorkViewHolder target;

  @UiThread
  public WorkAdapter$WorkViewHolder_ViewBinding(WorkAdapter.WorkViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The tvName field is bound to the view with id tv_text.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvName'", TextView.class);
    target.mTvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'mTvBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAdapter.WorkViewHolder target = this.target;
    // Guards against a second unbind; the holder reference is cleared before its fields are, so a
    // repeat call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.mTvBadge = null;
  }
}
