/*
 * Connects the seven views of the visit notification holder to its item view: time, state, avatar,
 * name, project, confirm button and group count. Unbind clears them all.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ToVisitViewHolder_ViewBinding implements Unbinder {
  private ToVisitViewHolder target;

  @UiThread
  public ToVisitViewHolder_ViewBinding(ToVisitViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // The avatar must be an AppCompatImageView, the type the holder passes to
    // AvatarUtils.setCircleAvatar.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    // The confirm button must be an AppCompatButton, or findRequiredViewAsType throws with a
    // message that names mBtnConfirmToVisit.
    target.mBtnConfirmToVisit = Utils.findRequiredViewAsType(source, R.id.btn_confirm_to_visit, "field 'mBtnConfirmToVisit'", AppCompatButton.class);
    target.mTvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'mTvGroupCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToVisitViewHolder target = this.target;
    // The first unbind nulls the target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the holder keeps no reference to the item's views.
    target.mTvTime = null;
    target.mTvState = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvProjectName = null;
    target.mBtnConfirmToVisit = null;
    target.mTvGroupCount = null;
  }
}
