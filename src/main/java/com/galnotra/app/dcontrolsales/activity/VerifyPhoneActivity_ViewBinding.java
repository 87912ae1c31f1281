/*
 * Binds VerifyPhoneActivity's three view fields and its click handler to views found under a
 * source view, and undoes that binding in unbind. The constructor looks up every view at once, so
 * a missing id fails when binding starts rather than later. unbind clears the activity's fields
 * and both listeners, and it can run only once.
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

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these views.
   */
  private View btnGetCaptchaView;
  private View btnConfirmView;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    target.mIbCaptcha = Utils.findRequiredViewAsType(source, R.id.ib_captcha, "field 'mIbCaptcha'", ItemButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_captcha, "field 'mBtnGetCaptcha' and method 'onViewClicked'");
    target.mBtnGetCaptcha = Utils.castView(view, R.id.btn_get_captcha, "field 'mBtnGetCaptcha'", AppCompatButton.class);
    btnGetCaptchaView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // it forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    VerifyPhoneActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbCaptcha = null;
    target.mBtnGetCaptcha = null;
    target.mTvPrompt = null;

    btnGetCaptchaView.setOnClickListener(null);
    btnGetCaptchaView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
