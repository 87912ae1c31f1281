/*
 * Shows a prompt that contains the cached employee's mobile number and opens ModifyPhoneActivity
 * when the confirm button is clicked. The base activity drives the lifecycle: getContainerLayout
 * supplies the action-bar layout, and the onInit hooks run afterwards. Only onInitDatas does any
 * work here.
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
import com.solrotro.baselibrary.entity.EmployeeData;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;

public class VerifyPhoneActivity extends BaseActivity {

    @BindView(R.id.ib_captcha)
    ItemButton mIbCaptcha;
    @BindView(R.id.btn_get_captcha)
    AppCompatButton mBtnGetCaptcha;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle argBundle) {

    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle argBundle) {

    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle argBundle) {
        EmployeeData employeeData = AccountHelper.getCacheEmployeeData();
        // Without cached employee data, the prompt keeps whatever text the layout defines.
        if (employeeData != null) {
            // The string resource is formatted with the mobile number and then parsed as HTML, so
            // any markup in the resource is rendered rather than shown as literal tags.
            mTvPrompt.setText(Html.fromHtml(getString(R.string.label_prompt_verify_phone_prompt, employeeData.getEmployeeMobile())));
        }
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle argBundle) {
        return ActionBarLayout.create(R.layout.activity_verify_phone);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_captcha})
    public void onViewClicked(View view) {
        // Both bound buttons are routed to this method, and it tells them apart by view id.
        switch (view.getId()) {
            case R.id.btn_confirm:
                startActivity(ModifyPhoneActivity.class);
                break;
        }
    }
}
