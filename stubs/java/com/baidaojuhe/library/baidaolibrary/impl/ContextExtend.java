// Stand-in for com.baidaojuhe.library.baidaolibrary.impl.ContextExtend (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.impl;

import rx.subscriptions.CompositeSubscription;

/**
 * A context that owns the subscriptions of its requests, released when it is destroyed.
 */
public interface ContextExtend {

    CompositeSubscription getCompositeSubscription();
}
