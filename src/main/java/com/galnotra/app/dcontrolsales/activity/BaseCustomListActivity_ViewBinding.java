/*
 * Connects BaseCustomListActivity's fields and click handlers to views found under a root view,
 * and later disconnects them. Toolbar, search view, sidebar, content area and the two sort labels
 * are plain lookups assigned to fields. The to-visit and track headers are stored in fields and
 * also send taps to onSortViewClicked. The filter area has no field and only sends taps to
 * onBaseViewClicked. unbind nulls every field and removes every listener, and a second call
 * throws.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.IToolbar;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.widget.CustomSliderbar;

public class BaseCustomListActivity_ViewBinding implements Unbinder {
  private BaseCustomListActivity target;

  private View layoutToVisitView;

  private View layoutTrackView;

  private View layoutFilterView;

  @UiThread
  public BaseCustomListActivity_ViewBinding(BaseCustomListActivity target) {
    // This form searches the whole decor view, so the activity's layout must already be inflated
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCustomListActivity_ViewBinding(final BaseCustomListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.bd_toolbar, "field 'mToolbar'", IToolbar.class);
    target.mBdSearchview = Utils.findRequiredViewAsType(source, R.id.bd_searchview, "field 'mBdSearchview'", SearchView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", CustomSliderbar.class);
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    view = Utils.findRequiredView(source, R.id.layout_to_visit, "field 'mLayoutToVisit' and method 'onSortViewClicked'");
    target.mLayoutToVisit = view;
    // The header is stored both in the activity and here, because unbind nulls the activity field
    // before it removes the listener.
    layoutToVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_track, "field 'mLayoutTrack' and method 'onSortViewClicked'");
    target.mLayoutTrack = view;
    layoutTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortViewClicked(p0);
      }
    });
    target.mTvToVisit = Utils.findRequiredViewAsType(source, R.id.tv_to_visit, "field 'mTvToVisit'", TextView.class);
    target.mTvTrack = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'mTvTrack'", TextView.class);
    // The filter area has no activity field and only opens the sidebar through onBaseViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_filter, "method 'onBaseViewClicked'");
    layoutFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCustomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail the null check above.
    this.target = null;

    target.mToolbar = null;
    target.mBdSearchview = null;
    target.mSidebar = null;
    target.mLayoutContent = null;
    target.mLayoutToVisit = null;
    target.mLayoutTrack = null;
    target.mTvToVisit = null;
    target.mTvTrack = null;

    layoutToVisitView.setOnClickListener(null);
    layoutToVisitView = null;
    layoutTrackView.setOnClickListener(null);
    layoutTrackView = null;
    layoutFilterView.setOnClickListener(null);
    layoutFilterView = null;
  }
}
