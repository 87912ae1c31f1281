/*
 * Looks up the twelve views of the customer detail card by id and assigns them to the holder's
 * fields, then nulls every one of them on unbind so the holder keeps no view references. Each
 * lookup requires the view to be present in the layout. All but the view-more container must also
 * match the declared type.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class PersonalDataViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is cleared first in unbind, so a repeated call hits the check.
   */
  private PersonalDataViewHolder target;

  @UiThread
  public PersonalDataViewHolder_ViewBinding(PersonalDataViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIbQrcode = Utils.findRequiredViewAsType(source, R.id.ib_qrcode, "field 'mIbQrcode'", AppCompatImageButton.class);
    target.mIbAddRecord = Utils.findRequiredViewAsType(source, R.id.ib_add_record, "field 'mIbAddRecord'", AppCompatImageButton.class);
    target.mLayoutCustomPhone = Utils.findRequiredViewAsType(source, R.id.layout_custom_phone, "field 'mLayoutCustomPhone'", LinearLayout.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvCustomEffectiveness = Utils.findRequiredViewAsType(source, R.id.tv_custom_effectiveness, "field 'mTvCustomEffectiveness'", TextView.class);
    target.mTvCustomDescribe = Utils.findRequiredViewAsType(source, R.id.tv_custom_describe, "field 'mTvCustomDescribe'", TextView.class);
    target.mRvLatelyVisit = Utils.findRequiredViewAsType(source, R.id.rv_lately_visit, "field 'mRvLatelyVisit'", RecyclerView.class);
    // The delimit container is taken as a generic ViewGroup, so any layout type with this id is
    // accepted.
    target.mLayoutDelimitData = Utils.findRequiredViewAsType(source, R.id.layout_delimit_data, "field 'mLayoutDelimitData'", ViewGroup.class);
    target.mTvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'mTvViewMore'", TextView.class);
    // This lookup is untyped, so the view-more container only needs to exist.
    target.mLayoutViewMore = Utils.findRequiredView(source, R.id.layout_view_more, "field 'mLayoutViewMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataViewHolder target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIbQrcode = null;
    target.mIbAddRecord = null;
    target.mLayoutCustomPhone = null;
    target.mTvGender = null;
    target.mTvCustomEffectiveness = null;
    target.mTvCustomDescribe = null;
    target.mRvLatelyVisit = null;
    target.mLayoutDelimitData = null;
    target.mTvViewMore = null;
    // Any new bound field needs both a lookup in the constructor and a reset here, or the holder
    // keeps a stale reference.
    target.mLayoutViewMore = null;
  }
}
