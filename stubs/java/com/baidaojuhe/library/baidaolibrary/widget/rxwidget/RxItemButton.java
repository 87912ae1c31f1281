/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.widget.rxwidget.RxItemButton of the baidao
 * library, which no registry serves. Written from its callers in this project.
 */
package com.baidaojuhe.library.baidaolibrary.widget.rxwidget;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;

import rx.Observable;
import rx.android.MainThreadSubscription;

/**
 * RxJava observables of an {@link ItemButton}'s value, in the manner of RxBinding's RxTextView.
 */
public final class RxItemButton {

    private RxItemButton() {
    }

    /**
     * Emits the current value text at once, then the text after each change, until unsubscribed.
     */
    @CheckResult
    @NonNull
    public static Observable<CharSequence> textChanges(@NonNull ItemButton view) {
        return Observable.create(subscriber -> {
            MainThreadSubscription.verifyMainThread();
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.removeTextChangedListener(watcher);
                }
            });
            subscriber.onNext(view.getValue());
        });
    }
}
