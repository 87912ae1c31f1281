/*
 * Assigns ChooseEmployeeViewHolder's two dividers, avatar and name fields from the inflated row by
 * id, and sets all four back to null on unbind. Construction fails if the layout lacks any of
 * these ids.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ChooseEmployeeViewHolder_ViewBinding implements Unbinder {
  private ChooseEmployeeViewHolder target;

  @UiThread
  public ChooseEmployeeViewHolder_ViewBinding(ChooseEmployeeViewHolder target, View source) {
    this.target = target;

    // The dividers are held as plain View, so findRequiredView needs no type check; the avatar and
    // name must match their declared types.
    target.mDividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'mDividerTop'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mDividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'mDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseEmployeeViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDividerTop = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mDividerBottom = null;
  }
}
