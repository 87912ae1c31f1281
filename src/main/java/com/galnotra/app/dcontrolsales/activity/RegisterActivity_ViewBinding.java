/*
 * Wires a RegisterActivity to its layout: looks up six views into the activity's fields and routes
 * clicks on three buttons to its single onViewClicked method, which tells them apart by view id.
 * The button views are held here only so unbind can detach their listeners. Unbind then clears
 * every reference and can run only once per binding.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private RegisterActivity target;

  private View btnGetCaptchaView;

  private View btnRegisterView;

  private View btnBackView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once with the quoted description if the id is missing or has
    // the wrong type, instead of leaving a null field behind.
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'mLayoutHeader'");
    target.mEtRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'mEtRealname'", AppCompatEditText.class);
    target.mEtCellphoneNumber = Utils.findRequiredViewAsType(source, R.id.et_cellphone_number, "field 'mEtCellphoneNumber'", AppCompatEditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", AppCompatEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_captcha, "method 'onViewClicked'");
    btnGetCaptchaView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on a button does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrompt = null;
    target.mLayoutHeader = null;
    target.mEtRealname = null;
    target.mEtCellphoneNumber = null;
    target.mEtCaptcha = null;
    target.mEtPassword = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, which the
    // views would otherwise keep holding.
    btnGetCaptchaView.setOnClickListener(null);
    btnGetCaptchaView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
