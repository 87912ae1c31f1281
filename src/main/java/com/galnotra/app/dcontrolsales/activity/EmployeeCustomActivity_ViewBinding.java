/*
 * Extends the base list binding. The super constructor binds the base views first, then this class
 * finds the remove and merge buttons and routes their debounced clicks to onViewClicked. unbind
 * detaches this class's listeners before delegating to the base unbind, and throws if it is called
 * twice.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class EmployeeCustomActivity_ViewBinding extends BaseCustomListActivity_ViewBinding {
  /**
   * A separate target field from the base binding's, used only for this class's own once-only
   * check.
   */
  private EmployeeCustomActivity target;

  private View btnRemoveView;

  private View btnMergeView;

  @UiThread
  public EmployeeCustomActivity_ViewBinding(EmployeeCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeCustomActivity_ViewBinding(final EmployeeCustomActivity target, View source) {
    // The base fields must be bound before this class adds its own listeners.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onViewClicked'");
    btnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merge, "method 'onViewClicked'");
    btnMergeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnRemoveView.setOnClickListener(null);
    btnRemoveView = null;
    btnMergeView.setOnClickListener(null);
    btnMergeView = null;

    // The base unbind runs last, after this level's views are released.
    super.unbind();
  }
}
