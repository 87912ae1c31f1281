/*
 * Builds an activity's content view wrapped by a ThemeHelper and installs the helper's toolbar as
 * the support action bar. Instances come only from the static create methods, and setContentView
 * is then called with the activity that should show the layout.
 */
package com.solrotro.baselibrary.util;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.helper.ThemeHelper;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;

public class ActionBarLayout extends BDLayout {

    /**
     * Created on the first setContentView call and reused afterwards, so an instance keeps the
     * helper built for the first activity it was given.
     */
    @Nullable
    private ThemeHelper mThemeHelper;

    private ActionBarLayout(@Nullable Object content, @Nullable ViewGroup.LayoutParams layoutParams) {
        super(content, layoutParams);
    }

    @Override
    public void setContentView(@NonNull AppCompatActivity activity) {
        if (mThemeHelper == null) {
            mThemeHelper = new ThemeHelper(activity);
        }
        View contentView = createContentView(activity);
        // When the inherited createContentView yields no view, the activity is left untouched and
        // no action bar is set; the toolbar is read only after the helper has built the wrapper.
        if (contentView != null) {
            activity.setContentView(mThemeHelper.createContentView(contentView));
            activity.setSupportActionBar(mThemeHelper.getToolbar());
        }
    }

    /**
     * The int resource ID is boxed into the same Object content slot that the View overloads use.
     */
    public static BDLayout create(@LayoutRes int layoutResID) {
        return new ActionBarLayout(layoutResID, null);
    }

    public static BDLayout create(@NonNull View content) {
        return new ActionBarLayout(content, null);
    }

    public static BDLayout create(@NonNull View content, ViewGroup.LayoutParams layoutParams) {
        return new ActionBarLayout(content, layoutParams);
    }

}
