/*
 * Fills CustomViewHolder's avatar, name, badge, integrity and call-button fields from views found
 * by id under the given root, and nulls all five on unbind. A binding must be constructed before
 * it is unbound and can be unbound only once.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class CustomViewHolder_ViewBinding implements Unbinder {
  private CustomViewHolder target;

  @UiThread
  public CustomViewHolder_ViewBinding(CustomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field so a layout mismatch is easy to trace.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCustomType = Utils.findRequiredViewAsType(source, R.id.tv_custom_type, "field 'mTvCustomType'", TextView.class);
    target.mTvDataIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_data_integrity, "field 'mTvDataIntegrity'", TextView.class);
    target.mIbCallphone = Utils.findRequiredViewAsType(source, R.id.ib_callphone, "field 'mIbCallphone'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomViewHolder target = this.target;
    // A second unbind reaches this check after the target was cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views once the binding is released.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCustomType = null;
    target.mTvDataIntegrity = null;
    target.mIbCallphone = null;
  }
}
