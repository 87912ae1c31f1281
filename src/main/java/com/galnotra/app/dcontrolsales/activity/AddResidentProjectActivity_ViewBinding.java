/*
 * Links AddResidentProjectActivity's btn_save to onViewClicked, keeping the button so that unbind
 * can detach the listener and drop both references.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class AddResidentProjectActivity_ViewBinding implements Unbinder {
  private AddResidentProjectActivity target;

  private View btnSaveView;

  @UiThread
  public AddResidentProjectActivity_ViewBinding(AddResidentProjectActivity target) {
    // Uses the window's decor view as the search root, so btn_save is looked up across the whole
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddResidentProjectActivity_ViewBinding(final AddResidentProjectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_save is missing, and this text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
