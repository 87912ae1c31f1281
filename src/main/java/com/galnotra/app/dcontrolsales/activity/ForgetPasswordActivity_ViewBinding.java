/*
 * Uses Butter Knife to bind ForgetPasswordActivity's phone, captcha and password inputs and its
 * captcha button, and to send clicks on the captcha and submit buttons to one onViewClicked. Both
 * click listeners pass the clicked view on, and the activity tells the two actions apart by view
 * id. unbind nulls the four fields, detaches both listeners and can succeed only once.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The button views are kept apart from the activity's fields so unbind can detach their
   * listeners. The submit button has no field at all.
   */
  private View btnGetCaptchaView;

  private View btnSubmitView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtCellphoneNumber = Utils.findRequiredViewAsType(source, R.id.et_cellphone_number, "field 'mEtCellphoneNumber'", AppCompatEditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", AppCompatEditText.class);
    // The captcha button is both a bound field and a click source, so it is found once and then
    // cast. A view that is not an AppCompatButton fails here.
    view = Utils.findRequiredView(source, R.id.btn_get_captcha, "field 'mBtnGetCaptcha' and method 'onViewClicked'");
    target.mBtnGetCaptcha = Utils.castView(view, R.id.btn_get_captcha, "field 'mBtnGetCaptcha'", AppCompatButton.class);
    btnGetCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked chooses its action from
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", AppCompatEditText.class);
    // The submit button is looked up only for its click listener.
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
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCellphoneNumber = null;
    target.mEtCaptcha = null;
    target.mBtnGetCaptcha = null;
    target.mEtPassword = null;

    // Listeners are cleared after the fields are nulled, so a later click cannot reach the unbound
    // activity.
    btnGetCaptchaView.setOnClickListener(null);
    btnGetCaptchaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
