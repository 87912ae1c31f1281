/*
 * Assigns CooperativeRuleChangeViewHolder's rule button, content text, time text and large divider
 * from the row by id, and sets them back to null on unbind. Any missing id, or a button or text
 * view of another type, fails construction.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class CooperativeRuleChangeViewHolder_ViewBinding implements Unbinder {
  private CooperativeRuleChangeViewHolder target;

  @UiThread
  public CooperativeRuleChangeViewHolder_ViewBinding(CooperativeRuleChangeViewHolder target,
      View source) {
    this.target = target;

    target.mBtnViewRule = Utils.findRequiredViewAsType(source, R.id.btn_view_rule, "field 'mBtnViewRule'", AppCompatButton.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The divider only needs to be a View, since the holder changes nothing but its visibility.
    target.mBdDividerLarge = Utils.findRequiredView(source, R.id.bd_divider_large, "field 'mBdDividerLarge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperativeRuleChangeViewHolder target = this.target;
    // Unbind works once; after the first call the target is null and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnViewRule = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mBdDividerLarge = null;
  }
}
