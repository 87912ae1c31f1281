/*
 * Extends the parent binding. The parent binds its fields first, then the check mark is looked up.
 * Unbind clears the mark and then hands off to the parent's unbind.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class MergeCustomGroupViewHolder_ViewBinding extends CustomGroupViewHolder_ViewBinding {
  /**
   * Kept separate from the parent's own target, so each level detects a repeated unbind.
   */
  private MergeCustomGroupViewHolder target;

  @UiThread
  public MergeCustomGroupViewHolder_ViewBinding(MergeCustomGroupViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.mCbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'mCbChecked'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    MergeCustomGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbChecked = null;

    super.unbind();
  }
}
