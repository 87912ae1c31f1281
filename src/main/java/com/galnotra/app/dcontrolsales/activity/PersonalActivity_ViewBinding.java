/*
 * Binds PersonalActivity's avatar image and six ItemButton rows into its fields. Each of those
 * views, plus the logout button, gets a debounced click listener that forwards the clicked view to
 * onViewClicked(View). Every clickable view is also kept in a private field so unbind() can detach
 * its listener. unbind() nulls the seven activity fields and the eight listeners, and throws if
 * the bindings were already cleared.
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
import com.galnotra.app.dcontrolsales.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View ivAvatarView;

  private View ibNameView;

  private View ibPhoneNumberView;

  private View ibGenderView;

  private View ibBirthdayView;

  private View ibContactAddressView;

  private View ibCheckUpdateView;

  private View btnLogoutView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // AppCompatImageView; both use the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
    ivAvatarView = view;
    // All eight listeners forward their view to the same onViewClicked, which tells them apart by
    // id, so a new clickable row also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_name, "field 'mIbName' and method 'onViewClicked'");
    target.mIbName = Utils.castView(view, R.id.ib_name, "field 'mIbName'", ItemButton.class);
    ibNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_phone_number, "field 'mIbPhoneNumber' and method 'onViewClicked'");
    target.mIbPhoneNumber = Utils.castView(view, R.id.ib_phone_number, "field 'mIbPhoneNumber'", ItemButton.class);
    ibPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gender, "field 'mIbGender' and method 'onViewClicked'");
    target.mIbGender = Utils.castView(view, R.id.ib_gender, "field 'mIbGender'", ItemButton.class);
    ibGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_birthday, "field 'mIbBirthday' and method 'onViewClicked'");
    target.mIbBirthday = Utils.castView(view, R.id.ib_birthday, "field 'mIbBirthday'", ItemButton.class);
    ibBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_contact_address, "field 'mIbContactAddress' and method 'onViewClicked'");
    target.mIbContactAddress = Utils.castView(view, R.id.ib_contact_address, "field 'mIbContactAddress'", ItemButton.class);
    ibContactAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_check_update, "field 'mIbCheckUpdate' and method 'onViewClicked'");
    target.mIbCheckUpdate = Utils.castView(view, R.id.ib_check_update, "field 'mIbCheckUpdate'", ItemButton.class);
    ibCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout has a listener but no activity field, which is why unbind() clears its listener
    // without nulling a target field.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // target doubles as the bound flag: null means unbind() already ran, so a second call fails
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mIbName = null;
    target.mIbPhoneNumber = null;
    target.mIbGender = null;
    target.mIbBirthday = null;
    target.mIbContactAddress = null;
    target.mIbCheckUpdate = null;

    // The anonymous listeners capture the activity, so removing them means these views no longer
    // reference it after unbind().
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ibNameView.setOnClickListener(null);
    ibNameView = null;
    ibPhoneNumberView.setOnClickListener(null);
    ibPhoneNumberView = null;
    ibGenderView.setOnClickListener(null);
    ibGenderView = null;
    ibBirthdayView.setOnClickListener(null);
    ibBirthdayView = null;
    ibContactAddressView.setOnClickListener(null);
    ibContactAddressView = null;
    ibCheckUpdateView.setOnClickListener(null);
    ibCheckUpdateView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
