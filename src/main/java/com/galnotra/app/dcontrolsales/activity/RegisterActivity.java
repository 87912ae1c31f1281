/*
 * Sign-up screen where the user enters a phone number, real name, captcha and password. The
 * captcha request and the registration both go through a RegisterHelper built with this activity
 * in onInitViews. When registration succeeds, a success prompt is shown and the screen closes. The
 * back button uses the same path as the system back action.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.helper.RegisterHelper;
import com.solrotro.baselibrary.helper.UIHelper;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;

public class RegisterActivity extends BaseActivity {

	@BindView(R.id.tv_prompt)
	TextView mTvPrompt;
	@BindView(R.id.et_cellphone_number)
	AppCompatEditText mEtCellphoneNumber;
	@BindView(R.id.et_realname)
	AppCompatEditText mEtRealname;
	@BindView(R.id.et_captcha)
	AppCompatEditText mEtCaptcha;
	@BindView(R.id.et_password)
	AppCompatEditText mEtPassword;
	@BindView(R.id.layout_header)
	View mLayoutHeader;

	/**
	 * Created in onInitViews, and onViewClicked depends on it not being null.
	 */
	private RegisterHelper mRegisterHelper;

	@Override
	public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		UIHelper.fitContainer(mLayoutHeader);
		mRegisterHelper = new RegisterHelper(this);
	}

	@Override
	public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		mTvPrompt.setText(R.string.label_welcome_first_meet);
	}

	@Override
	public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {

	}

	@Override
	public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		return Layout.create(R.layout.activity_register);
	}

	@OnClick({R.id.btn_register, R.id.btn_get_captcha, R.id.btn_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_register:
				// Values are read at the moment of the tap. They are passed to register in the
				// order phone, name, password, captcha, which differs from the order they are read
				// here.
				String realname = getText(mEtRealname);
				String cellphoneNumber = getText(mEtCellphoneNumber);
				String captchaCode = getText(mEtCaptcha);
				String password = getText(mEtPassword);
				mRegisterHelper.register(cellphoneNumber, realname, password, captchaCode, (result) -> {
					showText(R.string.prompt_register_success);
					finish();
				});
				break;
			case R.id.btn_get_captcha:
				// Passes the phone number and the pressed button itself to the helper.
				mRegisterHelper.getCaptcha(getText(mEtCellphoneNumber), (Button) view);
				break;
			case R.id.btn_back:
				// Behaves the same as the system back action.
				onBackPressed();
				break;
			default:
				break;
		}
	}
}
