/*
 * Binds and releases the RecyclerView field of EstateDialog. The one-argument constructor searches
 * the dialog window's decor view. unbind clears the target first, so a second call throws instead
 * of touching the dialog again.
 */
package com.galnotra.app.dcontrolsales.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class EstateDialog_ViewBinding implements Unbinder {
  private EstateDialog target;

  @UiThread
  public EstateDialog_ViewBinding(EstateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstateDialog_ViewBinding(EstateDialog target, View source) {
    this.target = target;

    // Throws if rv_content is missing from the layout or is not a RecyclerView.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}
