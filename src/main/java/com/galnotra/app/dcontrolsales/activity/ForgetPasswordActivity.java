/*
 * Runs the forgot-password screen: the user enters a phone number, requests a captcha, then
 * submits a new password with that captcha. ModifyPhonePasswordHelper does both the captcha
 * request and the password change. onViewClicked takes the four input fields and the captcha
 * button from the bound views and passes them to it. The screen closes only when the helper calls
 * the success callback given with the submit.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.helper.ModifyPhonePasswordHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;

/**
 * 忘记密码页面
 */

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_cellphone_number)
    AppCompatEditText mEtCellphoneNumber;
    @BindView(R.id.et_captcha)
    AppCompatEditText mEtCaptcha;
    @BindView(R.id.btn_get_captcha)
    AppCompatButton mBtnGetCaptcha;
    @BindView(R.id.et_password)
    AppCompatEditText mEtPassword;

    /**
     * The helper is created in onInitViews and used only from click handling.
     */
    private ModifyPhonePasswordHelper mModifyPhonePasswordHelper;


    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        mModifyPhonePasswordHelper = new ModifyPhonePasswordHelper(this);
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        return ActionBarLayout.create(R.layout.activity_forget_password);
    }

    @OnClick({R.id.btn_get_captcha, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The phone number is read before the switch because both actions need it.
        String cellphoneNumber = getText(mEtCellphoneNumber);
        switch (view.getId()) {
            case R.id.btn_get_captcha:
                // The captcha button itself goes to the helper as well as the number, so the
                // helper can act on that button.
                mModifyPhonePasswordHelper.getCaptcha(cellphoneNumber, mBtnGetCaptcha);
                break;

            case R.id.btn_submit:
                String password = getText(mEtPassword);
                String captcha = getText(mEtCaptcha);
                // The arguments go in the order phone, password, captcha, which differs from the
                // order the fields are read in. finish runs only from the callback, so the screen
                // stays open unless the helper calls it.
                mModifyPhonePasswordHelper.modifyPassword(cellphoneNumber, password, captcha, v -> finish());
                break;
        }
    }
}
