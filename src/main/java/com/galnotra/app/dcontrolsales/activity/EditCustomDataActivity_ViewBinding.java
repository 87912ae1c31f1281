/*
 * Binds EditCustomDataActivity's annotated views and click handler. The constructor looks up each
 * required view under the given root, assigns the activity's fields, and routes clicks on the
 * assignee picker, the add-row button and the confirm button to onViewClicked through debouncing
 * listeners. unbind undoes all of this in one pass and may be called only once.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.R;

public class EditCustomDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EditCustomDataActivity target;

  /**
   * Views are kept only so that unbind can detach their listeners.
   */
  private View btnAddCustomView;

  private View ibDistributionEmployeeView;

  private View btnConfirmView;

  @UiThread
  public EditCustomDataActivity_ViewBinding(EditCustomDataActivity target) {
    // Uses the window's decor view as the root, so the views can be found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCustomDataActivity_ViewBinding(final EditCustomDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type, using the quoted description in
    // the message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_distribution_employee, "field 'mIbDistributionEmployee' and method 'onViewClicked'");
    target.mIbDistributionEmployee = Utils.castView(view, R.id.ib_distribution_employee, "field 'mIbDistributionEmployee'", ItemButton.class);
    ibDistributionEmployeeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_custom, "field 'mBtnAddCustom' and method 'onViewClicked'");
    target.mBtnAddCustom = Utils.castView(view, R.id.btn_add_custom, "field 'mBtnAddCustom'", Button.class);
    btnAddCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button has a handler but no field, so only its listener is kept.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    EditCustomDataActivity target = this.target;
    // A second call fails here instead of dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mRvCustom = null;
    target.mIbDistributionEmployee = null;
    target.mBtnAddCustom = null;

    // Detaching the listeners stops the views from keeping references to the activity after
    // unbinding.
    ibDistributionEmployeeView.setOnClickListener(null);
    ibDistributionEmployeeView = null;
    btnAddCustomView.setOnClickListener(null);
    btnAddCustomView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
