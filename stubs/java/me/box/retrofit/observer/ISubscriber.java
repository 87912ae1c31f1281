/*
 * Stand-in for me.box.retrofit.observer.ISubscriber of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit.observer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import me.box.retrofit.impl.RetrofitContext;
import me.box.retrofit.impl.RetrofitProgressImpl;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * The subscriber of one request. It shows the context's loading indicator from the start until
 * the request ends or is unsubscribed, passes the results on to the observer and hands every
 * error to the error listener (the app shows it) before the observer sees it.
 */
public class ISubscriber<T> extends Subscriber<T> {
    @Nullable
    private static volatile Action1<Throwable> sShowErrorMsgListener;

    @Nullable
    private final RetrofitContext mContext;
    @Nullable
    private final Observer<? super T> mObserver;
    private final boolean mShowLoading;
    private boolean mLoading;

    public ISubscriber(@Nullable RetrofitContext context, @Nullable Observer<? super T> observer, boolean showLoading) {
        mContext = context;
        mObserver = observer;
        mShowLoading = showLoading;
        add(Subscriptions.create(this::dismissLoad));
    }

    /**
     * Sets who is told of every failed request (to show its message); null for nobody.
     */
    public static void setShowErrorMsgListener(@Nullable Action1<Throwable> listener) {
        sShowErrorMsgListener = listener;
    }

    @Override
    public void onStart() {
        if (mShowLoading && mContext != null) {
            RetrofitProgressImpl progress = mContext.showRetrofitLoad();
            if (progress != null) {
                progress.show();
            }
            mLoading = true;
        }
    }

    @Override
    public void onCompleted() {
        dismissLoad();
        if (mObserver != null) {
            mObserver.onCompleted();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        dismissLoad();
        Action1<Throwable> listener = sShowErrorMsgListener;
        if (listener != null) {
            listener.call(e);
        }
        if (mObserver != null) {
            mObserver.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (mObserver != null) {
            mObserver.onNext(t);
        }
    }

    private void dismissLoad() {
        if (mLoading && mContext != null) {
            mLoading = false;
            mContext.loadDismiss();
        }
    }
}
