/*
 * Adds the merge button binding on top of the bindings for BaseCustomListActivity. The superclass
 * binds its own views first, then this class wires btn_merge to onViewClicked. unbind releases the
 * button before handing over to the superclass.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class MergeCustomActivity_ViewBinding extends BaseCustomListActivity_ViewBinding {
  /**
   * This target is separate from the superclass's and is checked on its own, so calling unbind
   * twice fails at once.
   */
  private MergeCustomActivity target;

  private View btnMergeView;

  @UiThread
  public MergeCustomActivity_ViewBinding(MergeCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeCustomActivity_ViewBinding(final MergeCustomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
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

    btnMergeView.setOnClickListener(null);
    btnMergeView = null;

    // Called last, so the button is detached while the base bindings are still in place.
    super.unbind();
  }
}
