/*
 * Wires a ModifyPhoneActivity to its layout. It finds the two ItemButtons, the captcha button and
 * the prompt text view, and stores them in the activity's fields. Clicks on the captcha and
 * confirm buttons are routed into the activity's single onViewClicked(View). The views that carry
 * listeners are kept so unbind() can detach them, and unbind() may run only once.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View btnGetCaptchaView;

  private View btnConfirmView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Searches from the window's decor view, so the content view must already be set. A missing id
    // makes findRequiredView throw, with the quoted description as its message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mIbNewPhone = Utils.findRequiredViewAsType(source, R.id.ib_new_phone, "field 'mIbNewPhone'", ItemButton.class);
    target.mIbCaptcha = Utils.findRequiredViewAsType(source, R.id.ib_captcha, "field 'mIbCaptcha'", ItemButton.class);
    view = Utils.findRequiredView(source, R.id.btn_get_captcha, "field 'mBtnGetCaptcha' and method 'onViewClicked'");
    target.mBtnGetCaptcha = Utils.castView(view, R.id.btn_get_captcha, "field 'mBtnGetCaptcha'", AppCompatButton.class);
    btnGetCaptchaView = view;
    // Both listeners pass the clicked view, so onViewClicked must branch on its id. The debouncing
    // base class drops a repeat click that arrives before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    // Confirm has a listener but no field, so its view is kept only for unbind().
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    ModifyPhoneActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbNewPhone = null;
    target.mIbCaptcha = null;
    target.mBtnGetCaptcha = null;
    target.mTvPrompt = null;

    btnGetCaptchaView.setOnClickListener(null);
    btnGetCaptchaView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
