/*
 * Looks up the row's button, three text views and a divider in the source view by id, stores them
 * in the holder's fields, and clears those fields again on unbind. The constructor has to run
 * before unbind, and unbind may run only once for each binding.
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

public class EmployeeTurnoverViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private EmployeeTurnoverViewHolder target;

  @UiThread
  public EmployeeTurnoverViewHolder_ViewBinding(EmployeeTurnoverViewHolder target, View source) {
    this.target = target;

    target.mBtnTransferCustom = Utils.findRequiredViewAsType(source, R.id.btn_transfer_custom, "field 'mBtnTransferCustom'", AppCompatButton.class);
    target.mTvEmployeeTurnover = Utils.findRequiredViewAsType(source, R.id.tv_employee_turnover, "field 'mTvEmployeeTurnover'", TextView.class);
    target.mTvDistributedCustom = Utils.findRequiredViewAsType(source, R.id.tv_distributed_custom, "field 'mTvDistributedCustom'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The divider is kept as a plain View, so no type check is made on it.
    target.mBdDividerLarge = Utils.findRequiredView(source, R.id.bd_divider_large, "field 'mBdDividerLarge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeTurnoverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTransferCustom = null;
    target.mTvEmployeeTurnover = null;
    target.mTvDistributedCustom = null;
    target.mTvTime = null;
    target.mBdDividerLarge = null;
  }
}
