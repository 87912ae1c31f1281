/*
 * Offers the same three factories as ActionBarLayout but keeps BDLayout's inherited
 * setContentView, so no theme wrapper or toolbar is added. The private constructor leaves create
 * as the only way to get an instance, and an int layout ID and a View share the Object content
 * parameter.
 */
package com.solrotro.baselibrary.util;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;

public class Layout extends BDLayout {

    private Layout(@Nullable Object content, @Nullable ViewGroup.LayoutParams layoutParams) {
        super(content, layoutParams);
    }

    public static BDLayout create(@LayoutRes int layoutResID) {
        return new Layout(layoutResID, null);
    }

    public static BDLayout create(@NonNull View content) {
        return new Layout(content, null);
    }

    public static BDLayout create(@NonNull View content, ViewGroup.LayoutParams layoutParams) {
        return new Layout(content, layoutParams);
    }

}
