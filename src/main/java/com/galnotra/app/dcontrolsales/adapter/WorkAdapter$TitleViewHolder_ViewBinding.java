package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

/**
 * Connects a WorkAdapter.TitleViewHolder to its views using ButterKnife. The constructor looks up
 * the title text and the divider in the row view and stores them in the holder's fields. unbind()
 * later clears those fields and may only be called once.
 */
public class WorkAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private WorkAdapter.TitleViewHolder target;

  @UiThread
  public WorkAdapter$TitleViewHolder_ViewBinding(WorkAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // The required lookups fail at once if the layout lacks the id; the quoted field name is used
    // in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAdapter.TitleViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.divider = null;
  }
}
