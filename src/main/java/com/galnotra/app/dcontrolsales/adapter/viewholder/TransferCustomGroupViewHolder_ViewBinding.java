/*
 * Binds three views from an inflated item layout onto a TransferCustomGroupViewHolder and later
 * clears them. The constructor looks up a time label, a checkbox and a nested RecyclerView by id
 * and assigns them to the holder's fields. unbind() nulls those fields and must be called at most
 * once.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class TransferCustomGroupViewHolder_ViewBinding implements Unbinder {
  private TransferCustomGroupViewHolder target;

  @UiThread
  public TransferCustomGroupViewHolder_ViewBinding(TransferCustomGroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the layout must contain all three ids.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mCbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'mCbChecked'", AppCompatCheckBox.class);
    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferCustomGroupViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mCbChecked = null;
    target.mRvCustom = null;
  }
}
