/*
 * Stand-in for me.box.retrofit.observer.Callback of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit.observer;

import android.support.annotation.Nullable;

import rx.Observer;
import rx.functions.Action1;

/**
 * An Observer whose methods pass everything on to an optional wrapped observer; override only
 * what is needed. Error messages are shown by the request (ISubscriber), not here.
 */
public class Callback<T> implements Observer<T> {
    @Nullable
    private final Observer<? super T> mObserver;

    public Callback() {
        this(null);
    }

    public Callback(@Nullable Observer<? super T> observer) {
        mObserver = observer;
    }

    /**
     * @return a Callback that hands each value to onNext (when there is one)
     */
    public static <T> Callback<T> inclusion(@Nullable Action1<T> onNext) {
        return new Callback<T>() {
            @Override
            public void onNext(T t) {
                if (onNext != null) {
                    onNext.call(t);
                }
            }
        };
    }

    @Override
    public void onCompleted() {
        if (mObserver != null) {
            mObserver.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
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
}
