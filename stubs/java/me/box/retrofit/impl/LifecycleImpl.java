/*
 * Stand-in for me.box.retrofit.impl.LifecycleImpl of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit.impl;

import rx.subscriptions.CompositeSubscription;

/**
 * A screen whose requests end with it: it unsubscribes this group when it is destroyed, and
 * HttpConfig adds every request made with it to the group.
 */
public interface LifecycleImpl {

    CompositeSubscription getCompositeSubscription();
}
