/*
 * Adapts a Progress dialog, built for the given activity, to Retrofit's RetrofitContext.
 * showRetrofitLoad hands that same Progress to the Retrofit layer as its progress implementation,
 * and loadDismiss dismisses it. The setMessage overloads change its text.
 */
package com.solrotro.baselibrary.helper;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.baidaojuhe.library.baidaolibrary.widget.Progress;

import me.box.retrofit.impl.RetrofitContext;
import me.box.retrofit.impl.RetrofitProgressImpl;

/**
 * Retrofit网络请求进度条帮助类
 */
public class RetrofitContextHelper implements RetrofitContext{
    @NonNull
    private final Progress mProgress;

    public RetrofitContextHelper(Activity activity) {
        mProgress = new Progress(activity);
    }

    public void setMessage(CharSequence message) {
        mProgress.setMessage(message);
    }

    public void setMessage(@StringRes int id) {
        mProgress.setMessage(id);
    }

    @Override
    public RetrofitProgressImpl showRetrofitLoad() {
        // The same Progress instance is returned on every call.
        return mProgress;
    }

    @Override
    public void loadDismiss() {
        mProgress.dismiss();
    }
}
