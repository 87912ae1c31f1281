/*
 * Lists system message kinds, each pairing a drawable icon with a display label read from string
 * resources when the enum class initializes.
 */
package com.galnotra.app.dcontrolsales.enums;

import android.support.annotation.DrawableRes;

import com.galnotra.app.dcontrolsales.R;

import net.tellarel.app.library.helper.IAppHelper;

/**
 * 系统消息类型
 */
public enum SystemType {
    /** 员工离职 */
    EMPLOYEE_TURNOVER(R.drawable.ic_notify, IAppHelper.getString(R.string.label_employee_turnover)),
    /** 合作规则变更 */
    COOPERATIVE_RULE_CHANGE(R.drawable.ic_notify, IAppHelper.getString(R.string.label_cooperative_rule_change));

    /**
     * This field hides the inherited name() method only by name: name() still returns the constant
     * identifier, while this field holds the label.
     */
    public final String name;
    public final int icon;

    SystemType(@DrawableRes int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
