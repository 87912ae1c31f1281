/*
 * Binds and releases the text field and the counter of InputDialog. The one-argument constructor
 * looks both views up in the dialog window's decor view. unbind nulls the target reference before
 * the fields, so it can run only once and a repeat call throws IllegalStateException.
 */
package com.galnotra.app.dcontrolsales.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(InputDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.mBdEtContent = Utils.findRequiredViewAsType(source, R.id.bd_et_content, "field 'mBdEtContent'", AppCompatEditText.class);
    target.mBdTvCount = Utils.findRequiredViewAsType(source, R.id.bd_tv_count, "field 'mBdTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBdEtContent = null;
    target.mBdTvCount = null;
  }
}
