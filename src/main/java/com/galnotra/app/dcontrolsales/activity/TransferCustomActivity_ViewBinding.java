/*
 * Butter Knife binding that extends the base list binding, whose constructor binds the inherited
 * views, and adds a click listener routing btn_next to onViewClicked. unbind clears this class's
 * own state before handing over to the base unbind.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class TransferCustomActivity_ViewBinding extends BaseCustomListActivity_ViewBinding {
  private TransferCustomActivity target;

  private View btnNextView;

  @UiThread
  public TransferCustomActivity_ViewBinding(TransferCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferCustomActivity_ViewBinding(final TransferCustomActivity target, View source) {
    // The base binding runs first so the inherited fields are bound before this class adds its
    // listener.
    super(target, source);

    this.target = target;

    View view;
    // Only a click method is bound to btn_next, so no field on the activity is assigned.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because this class's target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Called last so the base class clears the inherited fields after this class's own listener is
    // removed.
    super.unbind();
  }
}
