/*
 * Lists the work entries offered to the user, each carrying a display label and a drawable icon
 * id. Labels are resolved from string resources once, when the enum class initializes, and are
 * stored in final fields, so later resource changes are not picked up.
 */
package com.galnotra.app.dcontrolsales.enums;

import android.support.annotation.StringRes;

import com.galnotra.app.dcontrolsales.R;

import net.tellarel.app.library.helper.IAppHelper;

/**
 * 工作类型
 */
public enum WorkType {
    /** 到访 */
    TO_VISIT(IAppHelper.getString(R.string.label_to_visit), R.drawable.ic_to_visit),
    /** 系统 */
    SYSTEM(R.string.label_system, R.drawable.ic_system),
    /** 项目统计 */
    PROJECT_STATISTICS(IAppHelper.getString(R.string.label_project_statistics), R.drawable.ic_project_statistics),
    /** 带看统计 */
    TAKE_VISIT_STATISTICS(IAppHelper.getString(R.string.label_take_visit_statistics), R.drawable.ic_take_visit_statistics),
    /** 报备 */
    REPORT(IAppHelper.getString(R.string.label_report), R.drawable.ic_report),
    /** 报备清单 */
    REPORT_LIST(IAppHelper.getString(R.string.label_report_list), R.drawable.ic_report_list),
    /** 添加客户 */
    ADD_CUSTOM(IAppHelper.getString(R.string.label_add_custom), R.drawable.ic_add_custom),
    /** 客户分组 */
    CUSTOM_GROUP(IAppHelper.getString(R.string.label_custom_group), R.drawable.ic_custom_group),
    /** 到访列表 */
    TO_VISIT_LIST(IAppHelper.getString(R.string.label_to_visit_list), R.drawable.ic_to_visit_list),
    /** 驻场确认 */
    RESIDENT_CONFIRM(IAppHelper.getString(R.string.label_resident_confirm), R.drawable.ic_resident_confirm);

    /** 名称 */
    public final CharSequence name;
    /** 图片ID */
    public final int icon;

    /**
     * Lets a constant pass a string resource id, as SYSTEM does; the id is resolved here and
     * handed to the CharSequence constructor.
     */
    WorkType(@StringRes int name, int icon) {
        this(IAppHelper.getString(name), icon);
    }

    /**
     * Takes a label that is already resolved; most constants resolve their label inline and use
     * this form directly.
     */
    WorkType(CharSequence name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
