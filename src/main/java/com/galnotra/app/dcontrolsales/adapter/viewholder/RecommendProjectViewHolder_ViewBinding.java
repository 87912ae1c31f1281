/*
 * Binds the name and address TextViews of RecommendProjectViewHolder by id and releases them in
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

public class RecommendProjectViewHolder_ViewBinding implements Unbinder {
  private RecommendProjectViewHolder target;

  @UiThread
  public RecommendProjectViewHolder_ViewBinding(RecommendProjectViewHolder target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view is not a TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendProjectViewHolder target = this.target;
    // A repeated unbind() throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
  }
}
