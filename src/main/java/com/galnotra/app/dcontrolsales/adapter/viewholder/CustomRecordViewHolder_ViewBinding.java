/*
 * Fills CustomRecordViewHolder's date and inner-list fields from views found by id under the given
 * root, and nulls them on unbind. Unbinding twice throws.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class CustomRecordViewHolder_ViewBinding implements Unbinder {
  private CustomRecordViewHolder target;

  @UiThread
  public CustomRecordViewHolder_ViewBinding(CustomRecordViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested type.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRvPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.rv_purchase_record, "field 'mRvPurchaseRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared, a later unbind fails the null check instead of clearing fields
    // again.
    this.target = null;

    target.mTvDate = null;
    target.mRvPurchaseRecord = null;
  }
}
