/*
 * Binds the name and address TextViews of ResidentConfirmViewHolder by id and clears them in
 * unbind().
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ResidentConfirmViewHolder_ViewBinding implements Unbinder {
  private ResidentConfirmViewHolder target;

  @UiThread
  public ResidentConfirmViewHolder_ViewBinding(ResidentConfirmViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes either lookup throw.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentConfirmViewHolder target = this.target;
    // Only the first unbind() gets past this check, since it sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
  }
}
