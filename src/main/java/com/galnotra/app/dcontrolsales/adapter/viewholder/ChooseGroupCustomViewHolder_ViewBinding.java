/*
 * Assigns ChooseGroupCustomViewHolder's avatar, name, validity label and checkbox from the row
 * views by id, checking each against its declared type, and sets all four back to null on unbind.
 * Construction fails if the layout lacks any of these ids or one has another view type.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ChooseGroupCustomViewHolder_ViewBinding implements Unbinder {
  private ChooseGroupCustomViewHolder target;

  @UiThread
  public ChooseGroupCustomViewHolder_ViewBinding(ChooseGroupCustomViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCustomType = Utils.findRequiredViewAsType(source, R.id.tv_custom_type, "field 'mTvCustomType'", TextView.class);
    // The checkbox must be present, since onBindDatas sets both its state and its click listener
    // on every bind.
    target.mCbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'mCbChecked'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGroupCustomViewHolder target = this.target;
    // Unbind may run once; the target is nulled on the first call and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCustomType = null;
    target.mCbChecked = null;
  }
}
