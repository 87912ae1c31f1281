// Stand-in for com.baidaojuhe.library.baidaolibrary.activity.BDBaseActivity (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidaojuhe.library.baidaolibrary.R;
import com.baidaojuhe.library.baidaolibrary.compat.ProgressCompat;
import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.baidaojuhe.library.baidaolibrary.impl.ContextExtend;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.Progress;

import me.box.retrofit.impl.LifecycleImpl;
import me.box.retrofit.impl.RetrofitProgressImpl;

import net.tellarel.app.library.helper.IFragmentHelper;
import net.tellarel.app.library.impl.IProgressImpl;
import net.tellarel.app.library.widget.IProgress;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen. onCreate runs onSetContentViewBefore, sets the content given by
 * getContainerLayout (whose onContentChanged binds the ButterKnife fields), then calls onInitViews, onInitDatas and
 * onInitListeners, each with the screen's bundle (a copy of the launching intent's extras, never
 * null) and the saved state. The screen is the IContext and RetrofitContext of its requests,
 * whose subscriptions (getCompositeSubscription) end when it is destroyed.
 */
public abstract class BDBaseActivity extends AppCompatActivity implements IContext, ContextExtend, LifecycleImpl {
    /** Two Back presses within this time leave the screen (showExitText). */
    private static final long EXIT_INTERVAL_MILLIS = 2000;

    @Nullable
    private Bundle mBundle;
    @Nullable
    private CompositeSubscription mCompositeSubscription;
    @Nullable
    private IFragmentHelper mFragmentHelper;
    @Nullable
    private Unbinder mUnbinder;
    @Nullable
    private IProgressImpl mProgress;
    private long mLastExitPressMillis;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getBundle();
        if (onSetContentViewBefore(savedInstanceState)) {
            BDLayout layout = getContainerLayout(bundle, savedInstanceState);
            if (layout != null) {
                layout.setContentView(this);
            }
        }
        onInitViews(bundle, savedInstanceState);
        onInitDatas(bundle, savedInstanceState);
        onInitListeners(bundle, savedInstanceState);
    }

    /**
     * Binds the ButterKnife fields as soon as the content is set, so that what a subclass does in
     * onContentChanged (BaseListActivity's first load) finds them.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mUnbinder = ButterKnife.bind(this);
    }

    /**
     * Runs before the content is set.
     *
     * @return true to go on and set the content from getContainerLayout
     */
    public boolean onSetContentViewBefore(@Nullable Bundle savedInstanceState) {
        return true;
    }

    /**
     * The content of the screen, or null to set none.
     */
    public abstract BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState);

    public abstract void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState);

    public abstract void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState);

    public abstract void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState);

    /**
     * A copy of the launching intent's extras, made at first use; empty when there were none.
     */
    @NonNull
    public Bundle getBundle() {
        if (mBundle == null) {
            mBundle = new Bundle();
            Intent intent = getIntent();
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras != null) {
                mBundle.putAll(extras);
            }
        }
        return mBundle;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void startActivity(@NonNull Class<?> cls) {
        startActivity(cls, null);
    }

    @Override
    public void startActivity(@NonNull Class<?> cls, @Nullable Bundle args) {
        Intent intent = new Intent(this, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    public void startActivityForResult(@NonNull Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    @Override
    public void startActivityForResult(@NonNull Class<?> cls, @Nullable Bundle args, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The text of a field as typed.
     */
    @NonNull
    public String getText(@NonNull TextView textView) {
        return textView.getText() == null ? "" : textView.getText().toString();
    }

    @Override
    public void showText(@StringRes int resId) {
        ToastCompat.showText(resId);
    }

    @Override
    public void showText(CharSequence text) {
        ToastCompat.showText(text);
    }

    /**
     * For Back on a root screen: the first press asks for a second one, a second press within two
     * seconds closes the screen.
     */
    public void showExitText() {
        long now = SystemClock.elapsedRealtime();
        if (mLastExitPressMillis != 0 && now - mLastExitPressMillis < EXIT_INTERVAL_MILLIS) {
            mLastExitPressMillis = 0;
            finish();
        } else {
            mLastExitPressMillis = now;
            showText(R.string.bd_prompt_press_again_to_exit);
        }
    }

    public IProgressImpl showLoad() {
        return keepProgress(ProgressCompat.showLoad(this));
    }

    public IProgressImpl showLoad(CharSequence message) {
        return keepProgress(ProgressCompat.showLoad(this, message));
    }

    public IProgressImpl showLoad(@StringRes int stringResId) {
        return keepProgress(ProgressCompat.showLoad(this, stringResId));
    }

    public IProgressImpl showLoad(IProgress.Theme theme) {
        return keepProgress(ProgressCompat.showLoad(this, theme));
    }

    public IProgressImpl showLoad(IProgress.Theme theme, CharSequence message) {
        return keepProgress(ProgressCompat.showLoad(this, theme, message));
    }

    public IProgressImpl showLoad(IProgress.Theme theme, @StringRes int stringResId) {
        return keepProgress(ProgressCompat.showLoad(this, theme, stringResId));
    }

    /**
     * Remembers the loading dialog shown last, so loadDismiss can hide it; one still showing is
     * hidden first.
     */
    private IProgressImpl keepProgress(IProgressImpl progress) {
        if (mProgress != progress) {
            loadDismiss();
        }
        mProgress = progress;
        return progress;
    }

    @Nullable
    @Override
    public RetrofitProgressImpl showRetrofitLoad() {
        if (isFinishing()) {
            return null;
        }
        Progress progress = new Progress(this);
        keepProgress(progress);
        return progress;
    }

    @Override
    public void loadDismiss() {
        IProgressImpl progress = mProgress;
        mProgress = null;
        if (progress instanceof android.app.Dialog) {
            ((android.app.Dialog) progress).dismiss();
        }
    }

    @NonNull
    @Override
    public CompositeSubscription getCompositeSubscription() {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    /**
     * Called each time the screen comes to the front (so also right after onInitListeners), for
     * loading or reloading what it shows.
     */
    public void onRefreshUI() {

    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        onRefreshUI();
    }

    /**
     * Shows one fragment at a time in getContainerId(); made at first use.
     */
    @NonNull
    public IFragmentHelper getFragmentHelper() {
        if (mFragmentHelper == null) {
            mFragmentHelper = new IFragmentHelper(getSupportFragmentManager(), getContainerId());
        }
        return mFragmentHelper;
    }

    /**
     * The view id the fragment helper puts fragments in; screens with fragments return theirs.
     */
    public int getContainerId() {
        return 0;
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        loadDismiss();
        // The group is kept unsubscribed, so a request added later ends at once.
        getCompositeSubscription().unsubscribe();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
