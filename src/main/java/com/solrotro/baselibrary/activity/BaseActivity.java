/*
 * Shared base for activities built on the library's activity. It hides the window action bar
 * before content is set and lets a keyboard helper see every touch before normal dispatch. It
 * makes any toolbar's navigation icon act as back, and routes all six showLoad overloads to
 * ProgressCompat with this activity as host. Resume and pause are reported to JPush after the
 * superclass has handled them.
 */
package com.solrotro.baselibrary.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;

import cn.jpush.android.api.JPushInterface;

import com.baidaojuhe.library.baidaolibrary.activity.BDBaseActivity;
import com.baidaojuhe.library.baidaolibrary.compat.ProgressCompat;
import com.solrotro.baselibrary.compat.AppHelperCompat;
import com.solrotro.baselibrary.helper.CloseKeyboardHelper;

import net.tellarel.app.library.impl.IProgressImpl;
import net.tellarel.app.library.widget.IProgress;

public abstract class BaseActivity extends BDBaseActivity {
    @Override
    public boolean onSetContentViewBefore(Bundle savedInstanceState) {
        // The no-action-bar window setting is applied before delegating, while the content view is
        // not yet set.
        AppHelperCompat.setWindowNoActionBar(this);
        return super.onSetContentViewBefore(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper only sees the event; its result is not used, so dispatch still goes through
        // super and the return value comes from super alone.
        CloseKeyboardHelper.dispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @CallSuper
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // A null toolbar still reaches super but gets no listener; otherwise a navigation tap runs
        // onBackPressed, as the back key would.
        if (null != toolbar) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    public IProgressImpl showLoad(CharSequence message) {
        return ProgressCompat.showLoad(this, message);
    }

    @Override
    public IProgressImpl showLoad(@StringRes int stringResId) {
        return ProgressCompat.showLoad(this, stringResId);
    }

    @Override
    public IProgressImpl showLoad() {
        return ProgressCompat.showLoad(this);
    }

    @Override
    public IProgressImpl showLoad(IProgress.Theme theme, CharSequence message) {
        return ProgressCompat.showLoad(this, theme, message);
    }

    @Override
    public IProgressImpl showLoad(IProgress.Theme theme, @StringRes int stringResId) {
        return ProgressCompat.showLoad(this, theme, stringResId);
    }

    @Override
    public IProgressImpl showLoad(IProgress.Theme theme) {
        return ProgressCompat.showLoad(this, theme);
    }

    @Override
    public void onResume() {
        super.onResume();
        // JPush is notified only after the superclass resume has run; onPause below keeps the same
        // order.
        JPushInterface.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

}
