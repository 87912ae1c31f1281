/*
 * Fills CustomGroupViewHolder's three view fields from views found by id under the given root, and
 * clears them again on unbind. The constructor must run before unbind, and only one unbind is
 * allowed per binding.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class CustomGroupViewHolder_ViewBinding implements Unbinder {
  private CustomGroupViewHolder target;

  @UiThread
  public CustomGroupViewHolder_ViewBinding(CustomGroupViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the error message names the
    // field.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIbAddRecord = Utils.findRequiredViewAsType(source, R.id.ib_add_record, "field 'mIbAddRecord'", AppCompatImageButton.class);
    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind fail at the null check above.
    this.target = null;

    target.mTvTime = null;
    target.mIbAddRecord = null;
    target.mRvCustom = null;
  }
}
