/*
 * Connects the three annotated view fields of TrackRecordFragment to views in the inflated layout,
 * and releases them again on unbind.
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

public class TrackRecordFragment_ViewBinding implements Unbinder {
  private TrackRecordFragment target;

  /**
   * Each lookup fails fast if the id is absent from source or the view has another type, so the
   * layout must contain all three ids.
   */
  @UiThread
  public TrackRecordFragment_ViewBinding(TrackRecordFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", AppCompatRecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mBdLoadPromptView = Utils.findRequiredViewAsType(source, R.id.bd_load_prompt_view, "field 'mBdLoadPromptView'", LoadPromptView.class);
  }

  /**
   * A second unbind throws. Clearing target first makes that check work, and nulling the fields
   * keeps the fragment from holding views after they are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrackRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.mBdLoadPromptView = null;
  }
}
