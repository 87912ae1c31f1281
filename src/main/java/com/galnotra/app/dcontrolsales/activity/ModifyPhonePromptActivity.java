/*
 * Shows the employee's current mobile number from the cached account data and, on confirm, opens
 * ModifyPhoneActivity to change it.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.entity.EmployeeData;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;

/**
 * 显示当前手机号码,确认后跳转到修改手机号码页面。
 */
public class ModifyPhonePromptActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    public void onInitViews(@NonNull Bundle extras, @Nullable Bundle state) {

    }

    @Override
    public void onInitDatas(@NonNull Bundle extras, @Nullable Bundle state) {
        // 设置当前的手机号码
        EmployeeData employeeData = AccountHelper.getCacheEmployeeData();
        // With no cached employee data, the text view keeps whatever the layout gives it.
        // Otherwise the number is formatted into the label_phone_ string resource.
        if (employeeData != null) {
            mTvPhone.setText(getString(R.string.label_phone_, employeeData.getEmployeeMobile()));
        }
    }

    @Override
    public void onInitListeners(@NonNull Bundle extras, @Nullable Bundle state) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle extras, @Nullable Bundle state) {
        return ActionBarLayout.create(R.layout.activity_modify_phone_prompt);
    }


    /**
     * Takes no view argument, so the binding's click listener discards the clicked view, and only
     * btn_confirm leads here.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        startActivity(ModifyPhoneActivity.class);
    }
}
