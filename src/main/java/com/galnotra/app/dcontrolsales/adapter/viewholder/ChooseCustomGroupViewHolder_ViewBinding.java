/*
 * Finds the time text and the nested RecyclerView that ChooseCustomGroupViewHolder marks with
 * @BindView inside the inflated row, stores them in its fields, and clears them again on unbind. A
 * missing id, or a view of the wrong type, makes findRequiredViewAsType fail during construction.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ChooseCustomGroupViewHolder_ViewBinding implements Unbinder {
  private ChooseCustomGroupViewHolder target;

  @UiThread
  public ChooseCustomGroupViewHolder_ViewBinding(ChooseCustomGroupViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCustomGroupViewHolder target = this.target;
    // Unbind works only once: the first call nulls the target, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mRvCustom = null;
  }
}
