/*
 * Connects CertificationActivity to its layout. It finds each bound view by id and stores it in
 * the activity's fields, and it sends clicks on the face-record area and the submit button to
 * onViewClicked. unbind undoes this: it nulls the fields and detaches the listeners so the views
 * no longer hold the activity.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.galnotra.app.dcontrolsales.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * The click-bound views are kept so unbind can remove their listeners.
   */
  private View layoutRecordFaceView;

  private View btnSubmitView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has another type, so the layout must
    // contain every one of these views.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mPvPositive = Utils.findRequiredViewAsType(source, R.id.pv_positive, "field 'mPvPositive'", PicturesView.class);
    target.mIbRealName = Utils.findRequiredViewAsType(source, R.id.ib_name, "field 'mIbRealName'", ItemButton.class);
    target.mIbIdNo = Utils.findRequiredViewAsType(source, R.id.ib_id_card_number, "field 'mIbIdNo'", ItemButton.class);
    target.mIbIdAddress = Utils.findRequiredViewAsType(source, R.id.ib_id_card_address, "field 'mIbIdAddress'", ItemButton.class);
    target.mPvNegative = Utils.findRequiredViewAsType(source, R.id.pv_negative, "field 'mPvNegative'", PicturesView.class);
    target.mPvHandle = Utils.findRequiredViewAsType(source, R.id.pv_holder, "field 'mPvHandle'", PicturesView.class);
    target.mTvMatch = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'mTvMatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_record_face, "method 'onViewClicked'");
    layoutRecordFaceView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open the
    // explanation screen twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind fails at once because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mPvPositive = null;
    target.mIbRealName = null;
    target.mIbIdNo = null;
    target.mIbIdAddress = null;
    target.mPvNegative = null;
    target.mPvHandle = null;
    target.mTvMatch = null;

    layoutRecordFaceView.setOnClickListener(null);
    layoutRecordFaceView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
