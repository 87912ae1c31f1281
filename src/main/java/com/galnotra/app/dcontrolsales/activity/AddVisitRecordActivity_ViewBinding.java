/*
 * Connects an AddVisitRecordActivity's views to its fields and click handlers, and later
 * disconnects them. The constructor looks up each required view under a root view and casts three
 * of them into ItemButton fields. It attaches debouncing click listeners that send ib_time and
 * ib_visit_project taps to onViewClicked, and tv_a, tv_b and tv_c taps to onToVisitLevelClicked.
 * Every view that gets a listener is also stored here so that unbind can remove the listener.
 * unbind can run only once per binding, because a second call throws IllegalStateException.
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

public class AddVisitRecordActivity_ViewBinding implements Unbinder {
  private AddVisitRecordActivity target;

  private View ibTimeView;

  private View ibVisitProjectView;

  private View tvAView;

  private View tvBView;

  private View tvCView;

  @UiThread
  public AddVisitRecordActivity_ViewBinding(AddVisitRecordActivity target) {
    // Binding against the window decor view means the activity's content view must already be set,
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitRecordActivity_ViewBinding(final AddVisitRecordActivity target, View source) {
    this.target = target;

    View view;
    // The custom-name button is only assigned to a field and has no click handler, so no reference
    // to it is kept for unbind.
    target.mIbCustomName = Utils.findRequiredViewAsType(source, R.id.ib_custom_name, "field 'mIbCustomName'", ItemButton.class);
    view = Utils.findRequiredView(source, R.id.ib_time, "field 'mIbTime' and method 'onViewClicked'");
    target.mIbTime = Utils.castView(view, R.id.ib_time, "field 'mIbTime'", ItemButton.class);
    // This reference is kept only so that unbind can detach the listener after the activity's
    // field has been nulled.
    ibTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_visit_project, "field 'mIbVisitProject' and method 'onViewClicked'");
    target.mIbVisitProject = Utils.castView(view, R.id.ib_visit_project, "field 'mIbVisitProject'", ItemButton.class);
    ibVisitProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three level views have no activity field and all share onToVisitLevelClicked, so that
    // handler has to tell them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_a, "method 'onToVisitLevelClicked'");
    tvAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToVisitLevelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b, "method 'onToVisitLevelClicked'");
    tvBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToVisitLevelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c, "method 'onToVisitLevelClicked'");
    tvCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToVisitLevelClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVisitRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call to unbind fails the null check
    // above instead of clearing the views twice.
    this.target = null;

    target.mIbCustomName = null;
    target.mIbTime = null;
    target.mIbVisitProject = null;

    ibTimeView.setOnClickListener(null);
    ibTimeView = null;
    ibVisitProjectView.setOnClickListener(null);
    ibVisitProjectView = null;
    tvAView.setOnClickListener(null);
    tvAView = null;
    tvBView.setOnClickListener(null);
    tvBView = null;
    tvCView.setOnClickListener(null);
    tvCView = null;
  }
}
