// Stand-in for com.baidaojuhe.library.baidaolibrary.impl.IContext (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.impl;

import android.support.annotation.StringRes;

/**
 * The library's screen context (an activity or a fragment): everything of the tellarel IContext
 * (Context, Activity, starting screens, closing, short messages, and being the RetrofitContext
 * of requests) plus resource texts.
 */
public interface IContext extends net.tellarel.app.library.IContext {

    CharSequence getText(@StringRes int resId);

    String getString(@StringRes int resId);
}
