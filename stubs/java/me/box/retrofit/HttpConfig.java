/*
 * Stand-in for me.box.retrofit.HttpConfig of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import me.box.retrofit.impl.LifecycleImpl;
import me.box.retrofit.impl.RetrofitContext;
import me.box.retrofit.observer.Callback;
import me.box.retrofit.observer.ISubscriber;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Runs the requests of an HttpRequest's services: each call is made on an io thread and its
 * result delivered on the Android main thread to an ISubscriber, which shows the context's
 * loading indicator (unless showLoading is false) and hands every error to the error listener
 * before the observer. The subscriber joins the context's CompositeSubscription when the
 * context is a LifecycleImpl, so it ends with the screen. Unsubscribing the returned subscriber
 * cancels the call.
 */
public class HttpConfig {

    protected static <T> Subscriber<T> request(@Nullable RetrofitContext context, @NonNull HttpRequest request, @NonNull Observable<T> observable, @Nullable Action1<T> onNext) {
        return request(context, request, observable, onNext, true);
    }

    protected static <T> Subscriber<T> request(@Nullable RetrofitContext context, @NonNull HttpRequest request, @NonNull Observable<T> observable, @Nullable Action1<T> onNext, boolean showLoading) {
        return request(context, request, observable, Callback.inclusion(onNext), showLoading);
    }

    protected static <T> Subscriber<T> request(@Nullable RetrofitContext context, @NonNull HttpRequest request, @NonNull Observable<T> observable, @Nullable Observer<T> observer) {
        return request(context, request, observable, observer, true);
    }

    /**
     * @param request the HttpRequest whose service made observable (its calls carry its client
     *                and base URL already)
     */
    protected static <T> Subscriber<T> request(@Nullable RetrofitContext context, @NonNull HttpRequest request, @NonNull Observable<T> observable, @Nullable Observer<T> observer, boolean showLoading) {
        ISubscriber<T> subscriber = new ISubscriber<>(context, observer, showLoading);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if (context instanceof LifecycleImpl) {
            ((LifecycleImpl) context).getCompositeSubscription().add(subscriber);
        }
        return subscriber;
    }

    /**
     * @return the 1-based page number the server expects for page (pages below 1 ask for 1)
     */
    protected static int formatPageNum(int page) {
        return Math.max(1, page);
    }
}
