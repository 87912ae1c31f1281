/*
 * Finds the search view of ChooseEmployeeActivity by id and stores it in the activity. unbind
 * clears that field and refuses to run a second time.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ChooseEmployeeActivity_ViewBinding implements Unbinder {
  private ChooseEmployeeActivity target;

  @UiThread
  public ChooseEmployeeActivity_ViewBinding(ChooseEmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseEmployeeActivity_ViewBinding(ChooseEmployeeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no SearchView with this id, so the activity can use the field
    // without null checks.
    target.mBdSearchview = Utils.findRequiredViewAsType(source, R.id.bd_searchview, "field 'mBdSearchview'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBdSearchview = null;
  }
}
