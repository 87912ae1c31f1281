/*
 * Stand-in for net.tellarel.app.library.IContext of the tellarel library, which no registry
 * serves. Written from its callers in this project.
 */
package net.tellarel.app.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import me.box.retrofit.impl.RetrofitContext;

/**
 * What a screen (an activity or a fragment) offers to helpers: its Android context, short
 * messages, starting other screens and closing itself. Requests made with it show and hide its
 * loading dialog through RetrofitContext.
 */
public interface IContext extends RetrofitContext {

    Context getContext();

    Activity getActivity();

    String getString(@StringRes int resId, Object... formatArgs);

    void showText(@StringRes int resId);

    void showText(CharSequence text);

    void startActivity(Intent intent);

    void startActivity(@NonNull Class<?> cls);

    void startActivity(@NonNull Class<?> cls, @Nullable Bundle args);

    void startActivities(Intent[] intents);

    void startActivityForResult(@NonNull Class<?> cls, @Nullable Bundle args, int requestCode);

    void finish();
}
