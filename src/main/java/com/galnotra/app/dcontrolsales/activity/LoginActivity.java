/*
 * Login screen. onInitViews prepares the header and creates a LoginHelper. onInitDatas fills the
 * form from the cached account and password and may show a logged-out notice. The single click
 * handler sends the form to the helper, or opens the password-reset or registration screen. Clicks
 * on login depend on mLoginHelper, which exists only after onInitViews has run.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.compat.AlertDialogCompat;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.helper.UIHelper;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.hepler.LoginHelper;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    @BindView(R.id.layout_header)
    View mLayoutHeader;
    @BindView(R.id.et_cellphone_number)
    AppCompatEditText mEtCellphoneNumber;
    @BindView(R.id.et_password)
    AppCompatEditText mEtPassword;

    private LoginHelper mLoginHelper;

    @Override
    public void onInitViews(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        UIHelper.fitContainer(mLayoutHeader);
        // INVISIBLE rather than GONE, so the back button still takes up its place in the header
        // but cannot be seen.
        findViewById(R.id.btn_back).setVisibility(View.INVISIBLE);
        mLoginHelper = new LoginHelper(this);
    }

    @Override
    public void onInitDatas(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        mTvPrompt.setText(R.string.label_welcome_back);

        final String cacheAccount = AccountHelper.getCacheAccount();
        final String cachePassword = AccountHelper.getCachePassword();
        mEtCellphoneNumber.setText(cacheAccount);
        mEtPassword.setText(cachePassword);
        // With a cached account, focus moves to the password field, which is also prefilled from
        // the cache, so a returning user can log in at once.
        if (!TextUtils.isEmpty(cacheAccount)) {
            mEtPassword.requestFocus(View.FOCUS_RIGHT);
        }

        // The "isLogout" flag defaults to false, so the notice appears only when a caller has set
        // it to true.
        if (savedInstanceState.getBoolean("isLogout", false)) {
            AlertDialogCompat.showMessage(this, R.string.label_logout_prompt, null);
        }
    }

    @Override
    public void onInitListeners(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        return Layout.create(R.layout.activity_login);
    }

    @OnClick({R.id.btn_forget_password, R.id.btn_login, R.id.btn_go_to_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_password:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.btn_login:
                // Both fields are passed as they were typed; any checking of empty or malformed
                // input is left to LoginHelper.
                mLoginHelper.login(getText(mEtCellphoneNumber), getText(mEtPassword));
                break;
            case R.id.btn_go_to_register:
                startActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not simply close this screen;
        // showExitText handles the press instead.
        super.showExitText();
    }
}
