/*
 * Uses Butter Knife to wire the "got it" button's click to FaceMatchExplainActivity.onViewClicked
 * and to remove that listener on unbind. No fields of the activity are bound. The button view is
 * kept only so unbind can detach its listener.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class FaceMatchExplainActivity_ViewBinding implements Unbinder {
  private FaceMatchExplainActivity target;

  /**
   * The button is kept only so unbind can clear its click listener.
   */
  private View btnGotItView;

  @UiThread
  public FaceMatchExplainActivity_ViewBinding(FaceMatchExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceMatchExplainActivity_ViewBinding(final FaceMatchExplainActivity target,
      View source) {
    this.target = target;

    View view;
    // This is a required lookup, so a layout without btn_got_it fails when binding starts.
    view = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onViewClicked'");
    btnGotItView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a
    // double tap calls onViewClicked once.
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
    // Here target is the field itself, cleared right after the check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnGotItView.setOnClickListener(null);
    btnGotItView = null;
  }
}
