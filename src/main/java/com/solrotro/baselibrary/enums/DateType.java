/*
 * Day, week and month choices, each with a display label and an integer type code from 1 to 3.
 */
package com.solrotro.baselibrary.enums;

import android.support.annotation.StringRes;

import com.solrotro.baselibrary.R;

import net.tellarel.app.library.helper.IAppHelper;

/**
 * 天周月类型切换
 */

public enum DateType {

    Day(R.string.label_day, 1),

    Week(R.string.label_week, 2),

    Month(R.string.label_month, 3);

    public final String name;
    public final int type;

    DateType(@StringRes int name, int type) {
        // The label is looked up once, when the enum class first initializes, and is stored as a
        // fixed String from then on.
        this.name = IAppHelper.getString(name);
        this.type = type;
    }
}
