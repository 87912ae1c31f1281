/*
 * Binds ModifyPhonePromptActivity's phone text view and attaches a debounced click listener on
 * btn_confirm that calls the activity's no-argument onViewClicked(). unbind() clears the field and
 * the listener, and throws if it is called a second time.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ModifyPhonePromptActivity_ViewBinding implements Unbinder {
  private ModifyPhonePromptActivity target;

  private View btnConfirmView;

  @UiThread
  public ModifyPhonePromptActivity_ViewBinding(ModifyPhonePromptActivity target) {
    // Uses the window's decor view as the search root, so it only works after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhonePromptActivity_ViewBinding(final ModifyPhonePromptActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The confirm button has no field, so its view is held in btnConfirmView purely so unbind()
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ModifyPhonePromptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
