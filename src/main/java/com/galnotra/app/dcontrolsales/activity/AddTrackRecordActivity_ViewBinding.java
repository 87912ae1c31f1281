/*
 * Finds the ib_custom_name ItemButton, stores it in AddTrackRecordActivity.mIbCustomName, and
 * clears that field again on unbind.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.R;

public class AddTrackRecordActivity_ViewBinding implements Unbinder {
  private AddTrackRecordActivity target;

  @UiThread
  public AddTrackRecordActivity_ViewBinding(AddTrackRecordActivity target) {
    // Searches from the window's decor view, which covers the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTrackRecordActivity_ViewBinding(AddTrackRecordActivity target, View source) {
    this.target = target;

    // This throws if the view is missing or is not an ItemButton, and the text names the field in
    // that error.
    target.mIbCustomName = Utils.findRequiredViewAsType(source, R.id.ib_custom_name, "field 'mIbCustomName'", ItemButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTrackRecordActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbCustomName = null;
  }
}
