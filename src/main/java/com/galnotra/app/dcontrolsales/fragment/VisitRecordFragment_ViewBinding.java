/*
 * Binds three views of the visit record fragment's layout into its fields and clears them again.
 * The constructor finds each view in the given root by id, and unbind nulls the same fields.
 * unbind also drops the target, so it can succeed only once per binding.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.LoadPromptView;
import com.solrotro.baselibrary.widget.AppCompatRecyclerView;
import com.galnotra.app.dcontrolsales.R;

public class VisitRecordFragment_ViewBinding implements Unbinder {
  private VisitRecordFragment target;

  @UiThread
  public VisitRecordFragment_ViewBinding(VisitRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view has a different type,
    // so a renamed id fails at bind time.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", AppCompatRecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mBdLoadPromptView = Utils.findRequiredViewAsType(source, R.id.bd_load_prompt_view, "field 'mBdLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.mBdLoadPromptView = null;
  }
}
