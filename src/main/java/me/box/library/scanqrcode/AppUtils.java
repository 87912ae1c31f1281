/*
 * Checks runtime permissions and asks only for those not yet granted. The activity version
 * collects the ungranted permissions through the private overload, requests them with the given
 * request code and returns false. When everything is granted, it returns true without making a
 * request. hasSelfPermission then reads the grant results that come back for that request.
 */
package me.box.library.scanqrcode;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序运行时相关工具类
 * <ul>
 * <li>检测是否已经获取特定的一个或多个权限</li>
 * </ul>
 */
final class AppUtils {

    /**
     * <p>检查是否有相应权限的授权</p>
     * <p>若未获得授权，则向activity发起授权请求</p>
     *
     * @param activity    发起权限授权请求的activity
     * @param requestCode 授权相应结果回调所需要的requestCode
     * @param permissions 长度为一(单个权限授权请求)或为多(多个权限授权请求)的权限数组
     * @return 是否已经获取所有特定权限的授权
     */
    static boolean checkSelfPermission(@NonNull final Activity activity,
                                       int requestCode,
                                       @NonNull final String... permissions) {
        List<String> unauthorizedPermissions = new ArrayList<>();
        // The application context is used for the check; permission state belongs to the app, so
        // the result matches the activity's.
        if (!checkSelfPermissions(activity.getApplication(), unauthorizedPermissions, permissions)) {
            //无相应授权,则进行权限的授权请求
            ActivityCompat.requestPermissions(activity,
                    unauthorizedPermissions.toArray(new String[unauthorizedPermissions.size()]),
                    requestCode);
            return false;
        } else return true;
    }

    /**
     * Only checks and never requests; the list of missing permissions is thrown away.
     */
    public static boolean checkSelfPermissions(@NonNull final Context context, @NonNull final String... permissions) {
        return checkSelfPermissions(context, null, permissions);
    }


    private static boolean checkSelfPermissions(@NonNull final Context context,
                                                List<String> unauthorizedPermissions,
                                                @NonNull final String... permissions) {
        // A null list is replaced with a local one so that the final count still works.
        if (null == unauthorizedPermissions) {
            unauthorizedPermissions = new ArrayList<>();
        }

        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                unauthorizedPermissions.add(permission);
            }
        }

        // An empty permissions array yields true.
        return unauthorizedPermissions.size() == 0;
    }

    /**
     * <p>授权结果</p>
     * <p>若请求授权的结果中有至少一个未授权,则为未授权</p>
     * <p>若请求授权的结果全部为已授权,则为已授权</p>
     *
     * @param grantResults 请求权限授权后的返回结果
     * @return 授权情况
     */
    static boolean hasSelfPermission(@NonNull final int[] grantResults) {
        // An empty results array yields true.
        boolean has = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                has = false;
                break;
            }
        }
        return has;
    }
}
