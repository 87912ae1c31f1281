/*
 * Shared base for tab activities built on the library's tab activity. It hides the window action
 * bar before content is set and lets a keyboard helper see every touch first. It makes any
 * toolbar's navigation icon act as back, and sends all six showLoad overloads to ProgressCompat
 * with this activity. Resume and pause go to JPush after the superclass has handled them.
 */
package com.solrotro.baselibrary.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;

import cn.jpush.android.api.JPushInterface;

import com.baidaojuhe.library.baidaolibrary.activity.BDBaseTabActivity;
import com.baidaojuhe.library.baidaolibrary.compat.ProgressCompat;
import com.solrotro.baselibrary.compat.AppHelperCompat;
import com.solrotro.baselibrary.helper.CloseKeyboardHelper;

import net.tellarel.app.library.impl.IProgressImpl;
import net.tellarel.app.library.widget.IProgress;

public abstract class BaseTabActivity extends BDBaseTabActivity {
    @Override
    public boolean onSetContentViewBefore(Bundle savedInstanceState) {
        // The window is set to have no action bar before delegating, while the content view is not
        // yet set.
        AppHelperCompat.setWindowNoActionBar(this);
        return super.onSetContentViewBefore(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper's work does not change dispatch: the event always goes on to super, whose
        // result is returned.
        CloseKeyboardHelper.dispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @CallSuper
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // With a null toolbar, super is still called but no listener is set; otherwise a
        // navigation tap calls onBackPressed.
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
        // JPush hears of resume only after the superclass has run; onPause below follows the same
        // order.
        JPushInterface.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
