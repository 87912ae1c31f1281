/*
 * Keeps the signed-in account state in static fields backed by two preference stores. An app-wide
 * store named "Application" holds the serialized login entity, the employee id and the remembered
 * account name. A per-employee store, named "Account_" plus that id, holds the cached employee
 * data. The login entity and the per-employee store are loaded lazily and kept in memory, and
 * logoutLocal clears both. Employee data is read from the cache first and refreshed through
 * BaseHttpMethods, and network results pass through createEmployeeDataAction1 so they are cached
 * before the caller sees them.
 */
package com.solrotro.baselibrary.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.helper.PrefrenceHelper;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDUtils;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.entity.EmployeeData;
import com.solrotro.baselibrary.entity.EmployeeDataParams;
import com.solrotro.baselibrary.entity.LoginEntity;
import com.solrotro.baselibrary.enums.AuthStatus;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;

import me.box.retrofit.entity.Nil;
import me.box.retrofit.observer.Callback;

import net.tellarel.app.library.common.IConstants;
import net.tellarel.app.library.util.IAppUtils;

import rx.functions.Action1;

/**
 * 账户辅助类
 */
public class AccountHelper {

    /**
     * App-wide store whose file name is fixed and does not depend on the employee.
     */
    private static final PrefrenceHelper PREFRENCE_HELPER = new PrefrenceHelper("Application");
    /**
     * Built for the first non-empty employee id seen and reset only by logoutLocal; it is not
     * rebuilt when the stored id changes, so switching employee needs logoutLocal first.
     */
    private static       PrefrenceHelper sAccountPrefrenceHelper;
    /**
     * In-memory login entity; null means not read yet or signed out, and getLoginEntity then reads
     * it again from preferences.
     */
    private static       LoginEntity     sLoginEntity;

    public static PrefrenceHelper getAppPrefrenceHelper() {

        return PREFRENCE_HELPER;
    }

    @Nullable
    public static PrefrenceHelper getAccountPrefrenceHelper() {

        // Returns null while no employee id is stored, so every per-employee read and write is
        // skipped when signed out. Example: id 42 gives a store named Account_42.
        String employeeId = getEmployeeId();
        if (TextUtils.isEmpty(employeeId)) {
            return null;
        }

        if (sAccountPrefrenceHelper == null) {
            sAccountPrefrenceHelper = new PrefrenceHelper("Account_" + employeeId);
        }

        return sAccountPrefrenceHelper;
    }

    /**
     * 获取认证状态
     */
    public static AuthStatus getAuthStatus() {

        EmployeeData cacheEmployeeData = getCacheEmployeeData();
        // No cached data, whether signed out or never fetched, counts as NONE; otherwise the
        // real-name flag is mapped by AuthStatus.convert.
        if (cacheEmployeeData == null) {
            return AuthStatus.NONE;
        }
        return AuthStatus.convert(cacheEmployeeData.getRealNameFlag());
    }

    /**
     * 获取校验信息
     */
    public static String getAuthorization() {

        // Calling getLoginEntity first loads sLoginEntity before it is read. Signed in, token type
        // "Bearer" and token "abc" give "Bearer abc"; signed out, a fixed Basic credential is
        // sent.
        return getLoginEntity() == null ? "Basic YOUR_CLIENT_CREDENTIALS" : sLoginEntity.getTokenType() + " " + sLoginEntity.getAccessToken();
    }

    public static LoginEntity getLoginEntity() {

        if (sLoginEntity == null) {
            // Rebuilds the entity from the Base64 string written by setLoginEntity; while the
            // result is null the lookup is repeated on every call.
            sLoginEntity = PrefrenceHelper.base64ToParcelable(PREFRENCE_HELPER.get("loginEntity", (String) null), LoginEntity.CREATOR);
        }
        return sLoginEntity;
    }

    public static void setLoginEntity(@Nullable LoginEntity loginEntity) {

        // Memory and preferences are updated together. Null removes both the entity and the
        // employee id, so getAccountPrefrenceHelper returns null from then on.
        sLoginEntity = loginEntity;
        if (sLoginEntity == null) {
            PREFRENCE_HELPER.remove("loginEntity");
            PREFRENCE_HELPER.remove("employeeId");
        } else {
            PREFRENCE_HELPER.put("loginEntity", PrefrenceHelper.parcelableToBase64(sLoginEntity));
            PREFRENCE_HELPER.put("employeeId", sLoginEntity.getUserId());
        }
    }

    public static String getEmployeeId() {

        return PREFRENCE_HELPER.get("employeeId", (String) null);
    }

    public static void cacheAccountPassword(String account, String password) {

        // Only the account name is kept, to be read back by getCacheAccount.
        PREFRENCE_HELPER.put("account", account);
        // The password is not kept on the device; one kept by an earlier version is removed.
        PREFRENCE_HELPER.remove("password");
    }

    public static String getCacheAccount() {

        return PREFRENCE_HELPER.get("account", (String) null);
    }

    public static String getCachePassword() {

        // cacheAccountPassword removes this key, so after it has run no password is stored here.
        return PREFRENCE_HELPER.get("password", (String) null);
    }

    /**
     * 获取用户信息
     * @param forceRefresh 已有缓存时是否仍然请求刷新
     */
    public static void getEmployeeData(IContext context, boolean forceRefresh, @Nullable Action1<EmployeeData> action1) {

        EmployeeData employeeData = getCacheEmployeeData();
        // A cached copy is delivered at once; with forceRefresh the callback can then run a second
        // time with fresh data from the network.
        if (employeeData != null) {
            if (action1 != null) {
                action1.call(employeeData);
            }
            if (!forceRefresh) {
                return;
            }
        }

        // createEmployeeDataAction1 caches the result before action1 runs.
        BaseHttpMethods.getEmployeeData(context, createEmployeeDataAction1(action1));
    }

    @Nullable
    public static EmployeeData getCacheEmployeeData() {

        PrefrenceHelper accountPrefrenceHelper = getAccountPrefrenceHelper();
        if (accountPrefrenceHelper == null) {
            return null;
        }
        // Stored under the key employeeData in the per-employee store only.
        return accountPrefrenceHelper.getParcelable("employeeData", EmployeeData.CREATOR);
    }

    public static void cacheEmployeeData(@Nullable EmployeeData employeeData) {

        // Does nothing when signed out, so data arriving after logout is not stored; null clears
        // the entry.
        PrefrenceHelper accountPrefrenceHelper = getAccountPrefrenceHelper();
        if (accountPrefrenceHelper == null) {
            return;
        }

        if (employeeData == null) {
            accountPrefrenceHelper.remove("employeeData");
        } else {
            accountPrefrenceHelper.putParcelable("employeeData", employeeData);
        }
    }

    public static void logout(IContext context, Class<? extends Activity> activityClass, String token, @Nullable Action1<Void> nextAction1, @Nullable Action1<Throwable> errorAction1) {

        // Local state is cleared only after the server finishes with onCompleted; on error nothing
        // local changes and only errorAction1 is called.
        BaseHttpMethods.logout(context, token, new Callback<Nil>() {

            @Override
            public void onCompleted() {

                AccountHelper.logoutLocal(context.getContext(), activityClass, nextAction1);
            }

            @Override
            public void onError(Throwable throwable) {

                if (errorAction1 != null) {
                    errorAction1.call(throwable);
                }
            }
        });
    }

    public static void logoutLocal(Context context, @Nullable Action1<Void> nextAction1) {

        // Clears the session without touching activities; dropping the per-employee store lets the
        // next employee id build a new one.
        sAccountPrefrenceHelper = null;
        AccountHelper.setLoginEntity(null);
        if (nextAction1 != null) {
            nextAction1.call(null);
        }
    }

    public static void logoutLocal(Context context, Class<? extends Activity> activityClass, @Nullable Action1<Void> nextAction1) {

        // Same as above, but activities are closed and the login screen started before the login
        // entity is cleared.
        sAccountPrefrenceHelper = null;
        AccountHelper.closeAllActivityStartLogin(context, activityClass);
        AccountHelper.setLoginEntity(null);
        if (nextAction1 != null) {
            nextAction1.call(null);
        }
    }

    public static void closeAllActivityStartLogin(Context context, Class<? extends Activity> activityClass) {

        closeAllActivityStartLogin(context, null, activityClass);
    }

    /**
     * Finishes every cached activity except the top one, then starts loginClass in a new task,
     * followed by actIntent when given so that actIntent ends on top. The top activity is finished
     * last, so a visible activity remains until the new ones have been started.
     */
    public static void closeAllActivityStartLogin(Context context, @Nullable Intent actIntent, Class<?> loginClass) {

        // One-element array so the lambda can record the top activity; if several match, only the
        // last is kept.
        Activity[] activitys = new Activity[1];
        Stream.of(IConstants.IActivityCaches.getActivities())
              .filter(BDUtils::nonNull)
              .forEach(activity -> {

                  if (IAppUtils.isTopActivity(context, activity.getClass().getName())) {
                      activitys[0] = activity;
                  } else {
                      activity.finish();
                  }
              });

        Intent intent = new Intent(context, loginClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (actIntent == null) {
            context.startActivity(intent);
        } else {
            context.startActivities(new Intent[] {intent, actIntent});
        }

        if (activitys[0] != null) {
            activitys[0].finish();
        }
    }

    /**
     * 修改个人信息
     */
    public static void modifyPesonalData(IContext context, @Nullable EmployeeData employeeData, @Nullable Action1<EmployeeData> action1) {

        // Null data sends nothing, and action1 is not called.
        if (employeeData == null) {
            return;
        }

        EmployeeDataParams params = employeeData.getEmployeeDataParams();
        // On success, the cached copy rather than the argument receives the new params and is
        // cached again; if the cache is gone by then, for example after logout, action1 is not
        // called.
        BaseHttpMethods.modifyEmployeeData(context, params, nil -> {

            EmployeeData cacheEmployeeData = getCacheEmployeeData();
            if (cacheEmployeeData != null) {

                cacheEmployeeData.setEmployeeDataParams(params);
                createEmployeeDataAction1(action1).call(cacheEmployeeData);
            }
        });
    }

    /**
     * 修改个人姓名
     */
    public static void modifyPesonalName(IContext context, String name, @Nullable Action1<EmployeeData> action1) {

        EmployeeData cacheEmployeeData = AccountHelper.getCacheEmployeeData();
        if (cacheEmployeeData == null) {
            return;
        }

        // Edits a clone of the cached data; the cache is updated only in the success callback of
        // modifyPesonalData.
        EmployeeData newEmployeeData = cacheEmployeeData.clone();
        if (newEmployeeData == null) {
            return;
        }

        // Leading and trailing spaces are dropped, so a name of only spaces is rejected with a
        // prompt.
        name = name.trim();

        if (TextUtils.isEmpty(name)) {
            context.showText(R.string.prompt_please_input_name);
            return;
        }

        newEmployeeData.setEmployeeName(name);
        AccountHelper.modifyPesonalData(context, newEmployeeData, action1);
    }

    public static Action1<EmployeeData> createEmployeeDataAction1(@Nullable Action1<EmployeeData> action1) {

        // Every value is cached before the caller receives it; with a null action1 it is only
        // cached.
        return employeeData -> {

            cacheEmployeeData(employeeData);
            if (action1 != null) {
                action1.call(employeeData);
            }
        };
    }
}
