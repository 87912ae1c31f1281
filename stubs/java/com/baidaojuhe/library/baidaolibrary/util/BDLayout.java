// Stand-in for com.baidaojuhe.library.baidaolibrary.util.BDLayout (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The content of a screen or fragment: a layout resource id or a ready view, with optional layout
 * params. Subclasses (Layout, ActionBarLayout) only choose how it is put into the activity.
 */
public class BDLayout {
    @Nullable
    private final Object mContent;
    @Nullable
    private final ViewGroup.LayoutParams mLayoutParams;

    protected BDLayout(@Nullable Object content, @Nullable ViewGroup.LayoutParams layoutParams) {
        mContent = content;
        mLayoutParams = layoutParams;
    }

    /**
     * Sets the content as the activity's content view; nothing happens without content.
     */
    public void setContentView(@NonNull AppCompatActivity activity) {
        if (mContent instanceof Integer) {
            activity.setContentView((Integer) mContent);
            return;
        }
        View view = createContentView(activity);
        if (view != null) {
            activity.setContentView(view);
        }
    }

    /**
     * The content as a view (a layout id is inflated), or null without content.
     */
    @Nullable
    public View createContentView(@NonNull Context context) {
        return createContentView(context, null);
    }

    /**
     * The content as a view, inflated against parent (not attached) so its layout params fit it.
     */
    @Nullable
    public View createContentView(@NonNull Context context, @Nullable ViewGroup parent) {
        View view = null;
        if (mContent instanceof Integer) {
            view = LayoutInflater.from(context).inflate((Integer) mContent, parent, false);
        } else if (mContent instanceof View) {
            view = (View) mContent;
        }
        if (view != null && mLayoutParams != null) {
            view.setLayoutParams(mLayoutParams);
        }
        return view;
    }
}
