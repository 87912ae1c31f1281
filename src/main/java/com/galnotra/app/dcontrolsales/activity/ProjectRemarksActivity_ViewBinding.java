/*
 * Connects ProjectRemarksActivity to its layout. It assigns the four TextView fields and routes
 * clicks on the three level views to onProjectEffectivenessClicked. unbind undoes this: it clears
 * the fields, removes the listeners, and may be called only once.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ProjectRemarksActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ProjectRemarksActivity target;

  /**
   * Kept so that unbind can remove the listener from this view later.
   */
  private View tvAView;

  private View tvBView;

  private View tvCView;

  @UiThread
  public ProjectRemarksActivity_ViewBinding(ProjectRemarksActivity target) {
    // Binds against the window's decor view, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectRemarksActivity_ViewBinding(final ProjectRemarksActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mTvResidentName = Utils.findRequiredViewAsType(source, R.id.tv_resident_name, "field 'mTvResidentName'", TextView.class);
    target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
    target.mTvVisitProject = Utils.findRequiredViewAsType(source, R.id.tv_visit_project, "field 'mTvVisitProject'", TextView.class);
    target.mTvVisitState = Utils.findRequiredViewAsType(source, R.id.tv_visit_state, "field 'mTvVisitState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_a, "method 'onProjectEffectivenessClicked'");
    tvAView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the current
    // one has been handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProjectEffectivenessClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b, "method 'onProjectEffectivenessClicked'");
    tvBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProjectEffectivenessClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c, "method 'onProjectEffectivenessClicked'");
    tvCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProjectEffectivenessClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectRemarksActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvResidentName = null;
    target.mTvCustomName = null;
    target.mTvVisitProject = null;
    target.mTvVisitState = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    tvAView.setOnClickListener(null);
    tvAView = null;
    tvBView.setOnClickListener(null);
    tvBView = null;
    tvCView.setOnClickListener(null);
    tvCView = null;
  }
}
