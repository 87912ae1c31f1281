// Stand-in for com.baidaojuhe.library.baidaolibrary.presenter.BasePresenter (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * Base of a presenter that works for one screen.
 */
public abstract class BasePresenter<A extends Activity> {
    @NonNull
    private final A mActivity;

    public BasePresenter(@NonNull A activity) {
        mActivity = activity;
    }

    @NonNull
    public A getActivity() {
        return mActivity;
    }
}
