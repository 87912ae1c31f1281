/*
 * Binds ModifyNameActivity's name field and confirm button, then releases them. The constructor
 * looks up both in the given view tree and stores the field on the activity. It keeps the button
 * only to wire its click listener, which calls the no-argument onViewClicked, and to clear that
 * listener later.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  private View btnConfirmView;

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    target.mIbName = Utils.findRequiredViewAsType(source, R.id.ib_name, "field 'mIbName'", ItemButton.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNameActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbName = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
