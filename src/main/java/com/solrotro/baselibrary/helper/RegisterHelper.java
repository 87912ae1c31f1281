/*
 * Validates registration input and registers a new employee with a captcha. getCaptcha checks the
 * phone, disables the button and, on success, stores the Captcha and starts a countdown. The
 * countdown shows the remaining seconds on the button, then clears the captcha and re-enables the
 * button. register requires that stored captcha, checks name, phone, code and password in that
 * order and sends an MD5 hash of the password together with the captcha's random value.
 */
package com.solrotro.baselibrary.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.MD5Format;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.common.BaseConstants;
import com.solrotro.baselibrary.entity.Captcha;
import com.solrotro.baselibrary.entity.RegisterParams;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;

import me.box.retrofit.observer.Callback;

import net.tellarel.app.library.helper.IAppHelper;
import net.tellarel.app.library.helper.ICountDownHelper;
import net.tellarel.app.library.util.IAppUtils;

import rx.functions.Action1;

public class RegisterHelper {
    private IContext mContext;

    /**
     * Non-null only between a successful captcha request and the end of its countdown; register is
     * refused outside that window.
     */
    @Nullable
    private Captcha mCaptcha;

    public RegisterHelper(@NonNull IContext context) {
        mContext = context;
    }

    public void getCaptcha(String phone, @NonNull Button btnGetCaptcha) {
        if (TextUtils.isEmpty(phone)) {
            mContext.showText(R.string.prompt_please_input_phone);
            return;
        }
        if (!IAppUtils.isMobileNO(phone)) {
            mContext.showText(R.string.bd_prompt_phone_format_error);
            return;
        }
        // The button is disabled while the request runs. An error re-enables it, and a success
        // leaves it disabled until the countdown finishes.
        btnGetCaptcha.setEnabled(false);
        BaseHttpMethods.getCaptcha(mContext, phone, new Callback<Captcha>() {
            @Override
            public void onError(Throwable e) {
                btnGetCaptcha.setEnabled(true);
            }

            @Override
            public void onNext(Captcha captcha) {
                mCaptcha = captcha;
                startCountDownTimer(btnGetCaptcha);
            }
        });
    }

    public void register(String phone,
                         String name,
                         String password,
                         String captcha,
                         @Nullable Action1<Void> nextAction) {
        // The checks run in a fixed order and stop at the first failure, so only one prompt is
        // shown at a time.
        if (mCaptcha == null) {
            mContext.showText(R.string.prompt_please_request_captcha);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            mContext.showText(R.string.prompt_please_input_name);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mContext.showText(R.string.prompt_please_input_phone);
            return;
        }
        if (!IAppUtils.isMobileNO(phone)) {
            mContext.showText(R.string.bd_prompt_phone_format_error);
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            mContext.showText(R.string.prompt_please_input_captcha);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mContext.showText(R.string.prompt_please_input_password);
            return;
        }
        int length = password.length();
        // The password must have 6 to 16 characters inclusive; for example, "abc12" (5) is
        // rejected.
        if (length < 6 || length > 16) {
            mContext.showText(R.string.prompt_password_format_error);
            return;
        }
        RegisterParams params = new RegisterParams();
        params.setEmployeeMobile(phone);
        params.setEmployeeName(name);
        // The password is MD5-hashed by MD5Format before it is placed in the request.
        params.setEmployeePassword(MD5Format.format(password));
        // The typed code is sent together with the random value from the stored captcha, so both
        // come from the same request.
        BaseHttpMethods.register(mContext, captcha, mCaptcha.getRandom(), params, nil -> {
            if (nextAction != null) {
                nextAction.call(null);
            }
        });
    }

    private void startCountDownTimer(@NonNull Button btnGetCaptcha) {
        new ICountDownHelper(BaseConstants.Config.CAPTCHA_VALIDITY_PERIOD, new ICountDownHelper.Callback() {
            @Override
            public void onTick(CharSequence charSequence, long millisUntilFinished) {
                // The remaining time is shown in whole seconds, truncated; for example, 1500 ms
                // shows as 1.
                btnGetCaptcha.setText(Html.fromHtml(IAppHelper.getString(R.string.label_resend_time_, millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Dropping the captcha here means register will ask for a new code once the
                // countdown ends.
                mCaptcha = null;
                btnGetCaptcha.setText(R.string.btn_get_captcha);
                btnGetCaptcha.setEnabled(true);
            }
        }).start();
    }
}
