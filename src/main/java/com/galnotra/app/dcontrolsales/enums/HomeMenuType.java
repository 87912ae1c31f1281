/*
 * Lists the four home page tabs and maps a menu item id to a tab, though only two ids resolve.
 */
package com.galnotra.app.dcontrolsales.enums;

import android.support.annotation.Nullable;

/**
 * app页面类型
 */
public enum HomeMenuType {
    /** 工作 */
    Work,
    /** 客户 */
    Custom,
    /** 楼盘 */
    Houses,
    /** 我的 */
    Account;

    /** 获取页面类型 */
    @Nullable
    public static HomeMenuType getHomeMenuType(int itemId) {
        switch (itemId) {
            case 15:
                return Work;

            case 16:
                return Custom;

            // Any id other than 15 or 16 returns null, so Houses and Account never come from here
            // and callers must handle null.
            default:
                return null;
        }
    }
}
