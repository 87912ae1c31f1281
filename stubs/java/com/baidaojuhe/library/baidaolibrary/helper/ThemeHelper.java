// Stand-in for com.baidaojuhe.library.baidaolibrary.helper.ThemeHelper (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.helper;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.R;

/**
 * Puts a screen's content under a toolbar (layout bd_layout_theme_container); the activity makes
 * that toolbar its action bar.
 */
public class ThemeHelper {
    @NonNull
    private final ViewGroup mContainer;
    @NonNull
    private final Toolbar mToolbar;

    public ThemeHelper(@NonNull AppCompatActivity activity) {
        mContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.bd_layout_theme_container, null, false);
        mToolbar = mContainer.findViewById(R.id.bd_theme_toolbar);
    }

    /**
     * The container holding content below the toolbar; content already in it is replaced.
     */
    @NonNull
    public View createContentView(@NonNull View content) {
        ViewGroup contentLayout = mContainer.findViewById(R.id.bd_theme_content);
        contentLayout.removeAllViews();
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        contentLayout.addView(content, params != null ? params : new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mContainer;
    }

    @NonNull
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
