/*
 * Groups app-wide constants into nested interfaces: sizes for paging, phone lists and inputs;
 * request codes for activity results; string keys for preferences and extras; and a helper that
 * builds file paths. Most values are compile-time constants, but SIZE_REMARKS_COUNT is read from
 * resources when Size is first initialized, so the application resources must be available before
 * that field is touched.
 */
package com.galnotra.app.dcontrolsales.common;

import com.galnotra.app.dcontrolsales.R;

import java.io.File;

import net.tellarel.app.library.helper.IAppHelper;
import net.tellarel.app.library.util.IAppUtils;

public final class Constants {

    /**
     * 常用到的控件大小
     */
    public interface Size {
        /**
         * 分页属性
         */
        int PAGE_SIZE = 20;
        /**
         * 列表显示电话号码
         */
        int SIZE_CUSTOM_PHONE = 3;

        /**
         * 最大备注输入数
         */
        int SIZE_REMARKS_COUNT = IAppHelper.getResources().getInteger(R.integer.sizeRemarkCount);

        /**
         * 卡片合法长度
         */
        int CARD_LENGTH = 18;
        /**
         * 卡片起始位置
         */
        int CARD_START = 6;
        /**
         * 卡片结束位置
         */
        int CARD_END = 4;
        /**
         * 电话长度
         */
        int PHONE_LENGTH = 11;
        /**
         * 电话开始位置
         */
        int PHONE_START = 3;
        /**
         * 电话结束位置
         */
        int PHONE_END = 4;
    }

    /**
     * Request codes used to match activity results; each value is distinct, from 2 to 7.
     */
    public interface RequestCode {
        int REQUEST_CODE_CHOOSE_DISTRIBUTOR_EMPLOYEE = 2;
        int REQUEST_CODE_EXPLAIN = 3;
        int REQUEST_CODE_CHOOSE_CUSTOM = 4;
        int REQUEST_CODE_CHOOSE_TRANSFER_EMPLOYEE = 5;
        int REQUEST_CODE_CONFIRM_TO_VISIT = 6;
        int REQUEST_CODE_SCAN_QRCODE = 7;
    }

    /**
     * SharedPreferences & Bundle PutExtra 键名
     */
    public interface Key {
        /**
         * Changing a key string stops reading any preferences already saved under the old string.
         */
        String KEY_TITLE = "title";
        String KEY_START_DATE = "startDate";
        String KEY_CERTIFICATION = "certification";
        String KEY_DATE_TYPE = "dateType";
        String KEY_COMPANY = "company";
        String KEY_EMPLOYEE = "employee";
        String KEY_EMPLOYEE_GROUP = "employeeGroup";
        String KEY_HOME_MENU = "homeMenu";
        String KEY_PROJECT_OVERVIEW_URL = "projectOverviewUrl";
        String KEY_LATEST_NEWS_URL = "latestNewsUrl";
        String KEY_EMPLOYEE_ID = "employeeId";
        String KEY_REPORT_ID = "reportId";
        String KEY_BUILDING_ID = "buildingId";
        String KEY_CUSTOM_ID = "customId";
        String KEY_CUSTOM_NAME = "customName";
        String KEY_CUSTOM = "custom";
        String KEY_CUSTOM_IDS = "customIds";
        String KEY_CUSTOM_GROUP_IDS = "customGroupIds";
        String KEY_CUSTOM_GROUP_ID = "customGroupId";
        String KEY_DISTRIBUTOR_SALE_TEAM_ID = "distributorSaleTeamId";
        String KEY_DISTRIBUTOR_EMPLOYEE_ID = "distributorEmployeeId";
        String KEY_DISTRIBUTOR_SALE_TEAM_EMPLOYEE_ID = "distributorSaleTeamEmployeeId";
        String KEY_TAKE_VISIT_PARAMS = "takeVisitParams";
        String KEY_CUSTOM_NAMES = "customNames";
        String KEY_IS_ALL = "isAll";
        String KEY_PROJECT_STATISTICS_PARAMS = "projectStatisticsParams";
        String KEY_MESSAGE_ID = "messageId";
        String KEY_SCAN_RESULT = "scanResult";
        String KEY_IS_LOGOUT = "isLogout";
        String KEY_SELECTED_ESTATE = "selectedEstate";
        String KEY_EDIT_MODE = "editMode";
    }

    public interface FileConfig {
        /**
         * s is a name relative to a "com.solrotro.baselibrary" folder under the path from
         * IAppUtils.getSDPath(). The file itself is not created on disk here.
         */
        static File create(String s) {
            // For s "a.txt", the result is the SD path, then com.solrotro.baselibrary, then a.txt;
            // a null s makes the File constructor throw NullPointerException.
            return new File(IAppUtils.getSDPath() + File.separator + "com.solrotro.baselibrary",  s);
        }
    }
}
