/*
 * Binds five views of the work fragment's layout into its fields, one of them as a plain View, and
 * clears them in unbind. A second unbind throws, because the first call drops the target
 * reference.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.IToolbar;
import com.baidaojuhe.library.baidaolibrary.widget.LoadPromptView;
import com.galnotra.app.dcontrolsales.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  @UiThread
  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.bd_load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    target.mBdToolbar = Utils.findRequiredViewAsType(source, R.id.bd_toolbar, "field 'mBdToolbar'", IToolbar.class);
    // The status bar spacer needs no cast, so it is found as a plain View; a missing id still
    // throws.
    target.mStatusBarLatestEventContent = Utils.findRequiredView(source, R.id.status_bar_latest_event_content, "field 'mStatusBarLatestEventContent'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is cleared before the fields, any later unbind fails the null check
    // above.
    this.target = null;

    target.mRvContent = null;
    target.mLoadPromptView = null;
    target.mBdToolbar = null;
    target.mStatusBarLatestEventContent = null;
    target.mRefresh = null;
  }
}
