/*
 * Butter Knife binding that assigns the search view and the project and time buttons to the
 * activity's fields and routes clicks on both buttons to onViewClicked. The clickable views are
 * kept so unbind can clear their listeners after nulling the fields.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.R;

public class ToVisitListActivity_ViewBinding implements Unbinder {
  private ToVisitListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ibProjectView;

  private View ibTimeView;

  @UiThread
  public ToVisitListActivity_ViewBinding(ToVisitListActivity target) {
    // Without an explicit source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToVisitListActivity_ViewBinding(final ToVisitListActivity target, View source) {
    this.target = target;

    View view;
    target.mBdSearchview = Utils.findRequiredViewAsType(source, R.id.bd_searchview, "field 'mBdSearchview'", SearchView.class);
    // One lookup serves both the field and the click listener; castView then checks the view is an
    // ItemButton.
    view = Utils.findRequiredView(source, R.id.ib_project, "field 'mIbProject' and method 'onViewClicked'");
    target.mIbProject = Utils.castView(view, R.id.ib_project, "field 'mIbProject'", ItemButton.class);
    ibProjectView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_time, "field 'mIbTime' and method 'onViewClicked'");
    target.mIbTime = Utils.castView(view, R.id.ib_time, "field 'mIbTime'", ItemButton.class);
    ibTimeView = view;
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
    ToVisitListActivity target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBdSearchview = null;
    target.mIbProject = null;
    target.mIbTime = null;

    // Listeners are cleared so the views no longer call into the activity.
    ibProjectView.setOnClickListener(null);
    ibProjectView = null;
    ibTimeView.setOnClickListener(null);
    ibTimeView = null;
  }
}
