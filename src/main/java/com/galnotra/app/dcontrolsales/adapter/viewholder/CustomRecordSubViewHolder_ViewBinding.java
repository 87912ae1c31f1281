/*
 * Fills CustomRecordSubViewHolder's time, content and picture fields from views found by id under
 * the given root, and nulls them on unbind. A binding can be unbound once; a second call throws
 * IllegalStateException.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.galnotra.app.dcontrolsales.R;

public class CustomRecordSubViewHolder_ViewBinding implements Unbinder {
  private CustomRecordSubViewHolder target;

  @UiThread
  public CustomRecordSubViewHolder_ViewBinding(CustomRecordSubViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mPvImage = Utils.findRequiredViewAsType(source, R.id.pv_image, "field 'mPvImage'", PicturesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomRecordSubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind reach the exception.
    this.target = null;

    target.mTvTime = null;
    target.mTvContent = null;
    target.mPvImage = null;
  }
}
