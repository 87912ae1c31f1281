/*
 * Binds IdCardTemplateActivity's image view, container layout and "got it" button from a view
 * tree, and later undoes that binding. The one-argument constructor uses the window's decor view
 * as the tree. The two-argument constructor looks up each id, writes the views into the activity's
 * fields and routes button clicks to onViewClicked. unbind must be called once, after binding.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class IdCardTemplateActivity_ViewBinding implements Unbinder {
  private IdCardTemplateActivity target;

  /**
   * Kept here only so unbind can remove the click listener, because the activity has no field for
   * this button.
   */
  private View btnGotItView;

  @UiThread
  public IdCardTemplateActivity_ViewBinding(IdCardTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardTemplateActivity_ViewBinding(final IdCardTemplateActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws an exception naming the field when the id is missing
    // or the view has another type, so the field is never left null.
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onViewClicked'");
    btnGotItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardTemplateActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvContent = null;
    target.mLayoutContainer = null;

    btnGotItView.setOnClickListener(null);
    btnGotItView = null;
  }
}
