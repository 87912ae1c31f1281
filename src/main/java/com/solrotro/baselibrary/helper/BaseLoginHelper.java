/*
 * Runs a login in two network steps and reports the outcome through the Observer methods this
 * class implements. login checks the inputs, remembers the account and calls the subclass's
 * onLogin with an inner observer. A received login entity is saved, and then the device's JPush
 * registration id is sent to the server. onNext and onCompleted on this helper are called only
 * from the registration observer. A failure in either step goes to onError, which shows the
 * server's message when the error body can be decoded.
 */
package com.solrotro.baselibrary.helper;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.entity.LoginEntity;
import com.solrotro.baselibrary.entity.RegisiterMessageParams;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;

import java.io.IOException;

import me.box.retrofit.entity.BaseResponse;
import me.box.retrofit.entity.Nil;

import net.tellarel.app.library.util.IJsonDecoder;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

/**
 * 登录辅助类
 */
public abstract class BaseLoginHelper implements Observer<LoginEntity> {

    private final IContext mContext;

    public BaseLoginHelper(@NonNull IContext context) {

        mContext = context;
    }

    public IContext getContext() {

        return mContext;
    }

    /**
     * 登录
     * @param account  账户
     * @param password 密码
     */
    public void login(String account, String password) {

        // Empty account or password shows a prompt and nothing is sent or cached.
        if (TextUtils.isEmpty(account)) {
            mContext.showText(R.string.prompt_please_input_cellphone_number);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            mContext.showText(R.string.prompt_please_input_password);
            return;
        }

        AccountHelper.cacheAccountPassword(account, password);

        onLogin(mContext, account, password, createLoginObsever());
    }

    /**
     * 登录
     * @param context  上下文实现类
     * @param account  账户
     * @param password 密码
     * @param observer 登录结果观察者
     */
    public abstract void onLogin(@NonNull IContext context, String account, String password, Observer<LoginEntity> observer);

    @Override
    public abstract void onCompleted();

    @Override
    @CallSuper
    public void onError(Throwable throwable) {

        // For HTTP errors the body is decoded as BaseResponse and its msg is shown; a body that
        // cannot be read falls back to the exception message.
        if (throwable instanceof HttpException) {
            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
            try {
                BaseResponse baseResponse = IJsonDecoder.jsonToObject(errorBody.string(), BaseResponse.class);
                mContext.showText(baseResponse.getMsg());
            } catch (IOException e) {
                mContext.showText(throwable.getMessage());
            }
        } else {
            mContext.showText(throwable.getMessage());
        }
    }

    @Override
    @CallSuper
    public void onNext(LoginEntity loginEntity) {

        // The inner observer has already saved this entity before registration; @CallSuper keeps
        // this save in overrides.
        AccountHelper.setLoginEntity(loginEntity);
    }

    @NonNull
    private Observer<LoginEntity> createLoginObsever() {

        return new Observer<LoginEntity>() {

            @Override
            public void onCompleted() {

                // Completion is told once the message registration has ended.
            }

            @Override
            public void onError(Throwable throwable) {

                BaseLoginHelper.this.onError(throwable);
            }

            @Override
            public void onNext(LoginEntity loginEntity) {

                // Saved first so the login is in place while registration runs; a failed
                // registration removes it again.
                AccountHelper.setLoginEntity(loginEntity);

                String registrationId = JPushInterface.getRegistrationID(getContext().getContext());
                RegisiterMessageParams params = new RegisiterMessageParams(loginEntity.getUserId(), registrationId);

                // 发布注册
                BaseHttpMethods.registerMessage(getContext(), params, createRegisterMessageObserver(loginEntity));
            }
        };
    }

    @NonNull
    private Observer<Nil> createRegisterMessageObserver(@NonNull LoginEntity loginEntity) {

        return new Observer<Nil>() {

            @Override
            public void onCompleted() {

                BaseLoginHelper.this.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {

                // A registration failure clears the saved login, so a login without registration
                // is not kept.
                AccountHelper.setLoginEntity(null);
                BaseLoginHelper.this.onError(throwable);
            }

            @Override
            public void onNext(Nil nil) {

                BaseLoginHelper.this.onNext(loginEntity);
            }
        };
    }
}
