// Stand-in for com.baidaojuhe.library.baidaolibrary.fragment.BDBaseFragment (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidaojuhe.library.baidaolibrary.compat.ProgressCompat;
import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.baidaojuhe.library.baidaolibrary.impl.ContextExtend;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.Progress;

import me.box.retrofit.impl.LifecycleImpl;
import me.box.retrofit.impl.RetrofitProgressImpl;

import net.tellarel.app.library.IFragment;
import net.tellarel.app.library.impl.IProgressImpl;
import net.tellarel.app.library.widget.IProgress;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every fragment, with the lifecycle of BDBaseActivity: the view comes from
 * getContainerLayout, ButterKnife binds it, and once the activity is created onInitViews,
 * onInitDatas and onInitListeners run with the fragment's bundle (a copy of its arguments, never
 * null). The fragment is the IContext and RetrofitContext of its requests, whose subscriptions
 * end when it is destroyed, and a page of IFragmentHelper.
 */
public abstract class BDBaseFragment extends Fragment implements IContext, ContextExtend, LifecycleImpl, IFragment {
    @Nullable
    private Bundle mBundle;
    @Nullable
    private CompositeSubscription mCompositeSubscription;
    @Nullable
    private Unbinder mUnbinder;
    @Nullable
    private IProgressImpl mProgress;

    public abstract BDLayout getContainerLayout(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState);

    public abstract void onInitViews(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState);

    public abstract void onInitDatas(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState);

    public abstract void onInitListeners(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BDLayout layout = getContainerLayout(getBundle(), savedInstanceState);
        return layout == null ? null : layout.createContentView(inflater.getContext(), container);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getBundle();
        onInitViews(bundle, savedInstanceState);
        onInitDatas(bundle, savedInstanceState);
        onInitListeners(bundle, savedInstanceState);
    }

    /**
     * Called each time the fragment is resumed (so also after onInitListeners), for loading or
     * reloading what it shows.
     */
    public void onRefreshUI() {

    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        onRefreshUI();
    }

    /**
     * A copy of the fragment's arguments, made at first use; a fragment made without arguments
     * (in a layout, or with its plain constructor) reads its screen's intent extras instead.
     */
    @NonNull
    public Bundle getBundle() {
        if (mBundle == null) {
            mBundle = new Bundle();
            Bundle arguments = getArguments();
            if (arguments != null) {
                mBundle.putAll(arguments);
            } else if (getActivity() != null && getActivity().getIntent().getExtras() != null) {
                mBundle.putAll(getActivity().getIntent().getExtras());
            }
        }
        return mBundle;
    }

    /**
     * The view of the fragment's content with that id, or null.
     */
    @Nullable
    public <T extends View> T findViewById(@IdRes int id) {
        View view = getView();
        return view == null ? null : view.<T>findViewById(id);
    }

    @Nullable
    public ApplicationInfo getApplicationInfo() {
        Context context = getContext();
        return context == null ? null : context.getApplicationInfo();
    }

    @Nullable
    public Context getApplicationContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }

    /**
     * Settings every web page of the library shares: UTF-8 text, pinch zoom without zoom buttons.
     */
    public void setWebViewCommonAttribute(@NonNull WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    @Override
    public void startActivity(@NonNull Class<?> cls) {
        startActivity(cls, null);
    }

    @Override
    public void startActivity(@NonNull Class<?> cls, @Nullable Bundle args) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    @Override
    public void startActivities(Intent[] intents) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivities(intents);
        }
    }

    @Override
    public void startActivityForResult(@NonNull Class<?> cls, @Nullable Bundle args, int requestCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Closes the activity the fragment is in.
     */
    @Override
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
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
     * Back goes to the activity unless a page overrides this and returns true.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    public IProgressImpl showLoad() {
        Context context = getContext();
        return context == null ? null : keepProgress(ProgressCompat.showLoad(context));
    }

    @Nullable
    public IProgressImpl showLoad(CharSequence msg) {
        Context context = getContext();
        return context == null ? null : keepProgress(ProgressCompat.showLoad(context, msg));
    }

    @Nullable
    public IProgressImpl showLoad(@StringRes int msgResId) {
        Context context = getContext();
        return context == null ? null : keepProgress(ProgressCompat.showLoad(context, msgResId));
    }

    @Nullable
    public IProgressImpl showLoad(IProgress.Theme theme) {
        Context context = getContext();
        return context == null ? null : keepProgress(ProgressCompat.showLoad(context, theme));
    }

    @Nullable
    public IProgressImpl showLoad(IProgress.Theme theme, CharSequence msg) {
        Context context = getContext();
        return context == null ? null : keepProgress(ProgressCompat.showLoad(context, theme, msg));
    }

    @Nullable
    public IProgressImpl showLoad(IProgress.Theme theme, @StringRes int msgResId) {
        Context context = getContext();
        return context == null ? null : keepProgress(ProgressCompat.showLoad(context, theme, msgResId));
    }

    /**
     * Remembers the loading dialog shown last, so loadDismiss can hide it.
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
        Context context = getContext();
        if (context == null || isRemoving()) {
            return null;
        }
        Progress progress = new Progress(context);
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

    @CallSuper
    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        loadDismiss();
        // The group is kept unsubscribed, so a request added later ends at once.
        getCompositeSubscription().unsubscribe();
        super.onDestroy();
    }
}
