/*
 * Static UI helpers. One builds TabLayout tabs from a horizontal or vertical icon-and-text layout.
 * The other sizes a view to screen width at its background's aspect ratio.
 */
package com.solrotro.baselibrary.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrotro.baselibrary.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.tellarel.app.library.util.IActivityCompat;

public class UIHelper {
    /**
     * Only SOURCE retention, and no allowed values are declared, so the annotation documents the
     * parameter without the compiler checking it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface OrientationMode {}

    public static TabLayout.Tab newTab(@NonNull TabLayout tabLayout, @DrawableRes int resId, CharSequence text, @OrientationMode int orientation) {
        TabLayout.Tab tab = tabLayout.newTab();
        // Any orientation other than LinearLayout.HORIZONTAL gets the vertical layout.
        tab.setCustomView(orientation == LinearLayout.HORIZONTAL ? R.layout.item_tab_horizontal : R.layout.item_tab_vertical);
        View customView = tab.getCustomView();
        // If no custom view was created, the tab is returned without an icon or text.
        if (customView == null) {
            return tab;
        }

        // Both tab layouts must contain iv_icon and tv_text, because the results are used without
        // a null check.
        ImageView imageView = customView.findViewById(R.id.iv_icon);
        imageView.setImageResource(resId);

        TextView textView = customView.findViewById(R.id.tv_text);
        textView.setText(text);

        return tab;
    }

    // stretches the view to screen width, keeping the background's aspect ratio
    public static void fitContainer(@NonNull View container) {
        // The view must already have a background and layout params, because both are used without
        // null checks.
        Context context = container.getContext();
        Drawable background = container.getBackground();
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = IActivityCompat.getWidth(context);
        // The width is multiplied before dividing so integer math keeps precision; for example, a
        // 1080-pixel screen and a 750x300 background give 1080*300/750 = 432.
        params.height = params.width * background.getIntrinsicHeight() / background.getIntrinsicWidth();
        container.setLayoutParams(params);
    }
}
