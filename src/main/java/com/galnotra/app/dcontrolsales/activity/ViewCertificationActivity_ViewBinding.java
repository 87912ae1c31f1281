/*
 * Binds ViewCertificationActivity's eight view fields and its modify-certification click handler
 * to views under a source view, and undoes the binding in unbind. Every lookup is required, so any
 * missing id throws during construction rather than later. unbind clears each field and detaches
 * the listener, and it throws if it is called a second time.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.galnotra.app.dcontrolsales.R;

public class ViewCertificationActivity_ViewBinding implements Unbinder {
  private ViewCertificationActivity target;

  /**
   * Held only so that unbind can remove its click listener; the activity has no field for this
   * button.
   */
  private View btnModifyCertificationView;

  @UiThread
  public ViewCertificationActivity_ViewBinding(ViewCertificationActivity target) {
    // Searches from the window's decor view, which requires the content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewCertificationActivity_ViewBinding(final ViewCertificationActivity target,
      View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mIbRealName = Utils.findRequiredViewAsType(source, R.id.ib_real_name, "field 'mIbRealName'", ItemButton.class);
    target.mIbIdNo = Utils.findRequiredViewAsType(source, R.id.ib_id_no, "field 'mIbIdNo'", ItemButton.class);
    target.mIbIdAddress = Utils.findRequiredViewAsType(source, R.id.ib_id_address, "field 'mIbIdAddress'", ItemButton.class);
    // The divider is bound as a plain View, so no type cast is checked.
    target.mBdDividerLarge = Utils.findRequiredView(source, R.id.bd_divider_large, "field 'mBdDividerLarge'");
    target.mPvPositive = Utils.findRequiredViewAsType(source, R.id.pv_positive, "field 'mPvPositive'", PicturesView.class);
    target.mPvNegative = Utils.findRequiredViewAsType(source, R.id.pv_negative, "field 'mPvNegative'", PicturesView.class);
    target.mPvHandle = Utils.findRequiredViewAsType(source, R.id.pv_handle, "field 'mPvHandle'", PicturesView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_modify_certification, "method 'onViewClicked'");
    btnModifyCertificationView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no argument, so the clicked view is discarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before the fields are set to null.
    this.target = null;

    target.mIvAvatar = null;
    target.mIbRealName = null;
    target.mIbIdNo = null;
    target.mIbIdAddress = null;
    target.mBdDividerLarge = null;
    target.mPvPositive = null;
    target.mPvNegative = null;
    target.mPvHandle = null;

    btnModifyCertificationView.setOnClickListener(null);
    btnModifyCertificationView = null;
  }
}
