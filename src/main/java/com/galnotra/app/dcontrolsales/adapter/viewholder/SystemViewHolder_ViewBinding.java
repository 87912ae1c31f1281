/*
 * Connects the name TextView of a SystemViewHolder to its item view and lets go of it again. The
 * constructor looks the view up under the given root, and unbind clears both the field and the
 * target.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class SystemViewHolder_ViewBinding implements Unbinder {
  private SystemViewHolder target;

  @UiThread
  public SystemViewHolder_ViewBinding(SystemViewHolder target, View source) {
    this.target = target;

    // Throws, with a message that names mTvName, if the layout has no tv_name view or that view is
    // not a TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
