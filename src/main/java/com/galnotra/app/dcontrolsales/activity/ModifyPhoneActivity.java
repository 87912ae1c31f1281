/*
 * Screen for changing the account's phone number by captcha. It sets up a
 * ModifyPhonePasswordHelper, shows an HTML prompt, and sends both button presses through one
 * handler. One button asks the helper for a captcha for the new number. The other submits the
 * number and captcha to change the phone.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.helper.ModifyPhonePasswordHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.hepler.AppHelper;

import me.box.retrofit.exception.HttpException;

public class ModifyPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    @BindView(R.id.ib_new_phone)
    ItemButton mIbNewPhone;
    @BindView(R.id.btn_get_captcha)
    AppCompatButton mBtnGetCaptcha;
    @BindView(R.id.ib_captcha)
    ItemButton mIbCaptcha;

    private ModifyPhonePasswordHelper mModifyPhoneHelper;

    @Override
    public void onInitViews(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        mModifyPhoneHelper = new ModifyPhonePasswordHelper(this);
    }

    @Override
    public void onInitDatas(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        // The string resource contains HTML markup, so it is parsed into styled text instead of
        // being shown literally.
        mTvPrompt.setText(Html.fromHtml(getString(R.string.label_prompt_modify_phone_prompt)));
    }

    @Override
    public void onInitListeners(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        return ActionBarLayout.create(R.layout.activity_modify_phone);
    }

    @OnClick({R.id.btn_get_captcha, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // The new number is read for either button, so the captcha request and the final change
        // each use whatever the field holds at that moment.
        final String phone = mIbNewPhone.getValue().toString();
        switch (view.getId()) {
            case R.id.btn_get_captcha:
                mModifyPhoneHelper.getCaptcha(phone, mBtnGetCaptcha);
                break;
            case R.id.btn_confirm:
                final String captcha = mIbCaptcha.getValue().toString();
                // When the change completes, the callback passes AppHelper.isLoginTimout a locally
                // built 403 exception, so the same path as an expired login runs after the phone
                // number changes.
                mModifyPhoneHelper.modifyPhone(phone, captcha, v -> AppHelper.isLoginTimout(new HttpException(403, "login timed out")));
                break;
        }
    }
}
