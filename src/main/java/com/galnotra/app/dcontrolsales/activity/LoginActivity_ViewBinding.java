/*
 * Binds LoginActivity's prompt text, header, phone and password fields, and three buttons, then
 * releases them. Field views are written straight into the activity's fields. The forgot-password,
 * login and register buttons all forward to the same onViewClicked, which tells them apart by view
 * id. The button views are kept here only so unbind can detach their listeners.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnForgetPasswordView;

  private View btnLoginView;

  private View btnGoToRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    // No type is given for the header, so any View with this id is accepted.
    target.mLayoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'mLayoutHeader'");
    target.mEtCellphoneNumber = Utils.findRequiredViewAsType(source, R.id.et_cellphone_number, "field 'mEtCellphoneNumber'", AppCompatEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    btnForgetPasswordView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all views, so a
    // quick second tap on any of the three buttons is ignored until the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_register, "method 'onViewClicked'");
    btnGoToRegisterView = view;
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
    LoginActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrompt = null;
    target.mLayoutHeader = null;
    target.mEtCellphoneNumber = null;
    target.mEtPassword = null;

    // The listeners are removed so the views no longer hold a reference back to the activity's
    // click handler.
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnGoToRegisterView.setOnClickListener(null);
    btnGoToRegisterView = null;
  }
}
