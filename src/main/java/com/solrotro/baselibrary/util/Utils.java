/*
 * Collects independent static helpers for device information, string and number conversion,
 * phone-number checks and list or map handling. They share no state, and the ones that query the
 * system go through a shell process or IAppHelper.
 */
package com.solrotro.baselibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.function.Function;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tellarel.app.library.helper.IAppHelper;

public class Utils {

    public static String getLocalMacAddress() {
        String Mac = null;
        try {
            // Runtime.exec splits the command on whitespace, so the trailing space does not reach
            // cat.
            String str = "/sys/class/net/wlan0/address ";
            String ex = "cat " + str;
            Process process = Runtime.getRuntime().exec(ex);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // In effect the body runs at most once: the first non-null line is trimmed and kept,
            // and a null first read ends the loop with Mac still null, which is also what an
            // IOException leaves to return.
            for (; null != str;) {
                str = input.readLine();
                if (str != null) {
                    Mac = str.trim();// 去空格
                    break;
                }
            }
            input.close();
            process.destroy();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return Mac;
    }

    public static String convertNetData(@NonNull String data) {
        // TextUtils.isEmpty treats null and "" alike, so both become "", and any other string
        // comes back unchanged.
        return TextUtils.isEmpty(data) ? "" : data;
    }

    public static boolean isMobileNo(@NonNull String mobiles) {
        // matches() needs the whole string to fit: an optional three-digit prefix written as (ddd)
        // or ddd-, then 1, a digit from 3 to 9, and nine more digits, giving 11 digits after the
        // prefix.
        Pattern pattern = Pattern.compile("^((\\(\\d{3}\\))|(\\d{3}-))?1[3-9][0-9]\\d{8}");
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }

    public static boolean isHidenMobileNo(@NonNull String mobiles) {
        // Same shape as isMobileNo, but digits four to seven may be four asterisks, so 139****1234
        // matches as well as an all-digit number.
        Pattern pattern = Pattern.compile("^((\\(\\d{3}\\))|(\\d{3}-))?1[3-9][0-9](\\*{4}|\\d{4})\\d{4}");
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }

    @Nullable
    public static String getTopActivityClassName() {
        ActivityManager am = (ActivityManager) IAppHelper.getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for one task returns at most the most recent one, and null comes back when the
        // list is null or empty.
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
        if (rti != null && !rti.isEmpty()) {
            return rti.get(0).topActivity.getClassName();
        } else {
            return null;
        }
    }

    @SuppressWarnings("ConstantConditions")
    public static <T> String insert(@NonNull List<T> list,
                                    @NonNull Function<? super T, ?> function,
                                    @NonNull String separator) {
        StringBuilder builder = new StringBuilder();
        Object result;
        // The separator goes before every element except the first, so [1, 2, 3] with ", " yields
        // "1, 2, 3", and an empty list yields ""; a null result from function is written as
        // "null".
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            result = function.apply(list.get(i));
            builder.append(String.valueOf(result));
        }
        return builder.toString();
    }

    public static InputStream bitmap2InputStream(@NonNull Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality; the whole image is buffered in memory, and the
        // stream reads a copy of those bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return new ByteArrayInputStream(bos.toByteArray());
    }

    public static String getMapStringValue(@NonNull Map map, @NonNull Object key) {
        // A missing key and a key mapped to null both give null.
        Object value = map.get(key);
        return value != null ? value.toString() : null;
    }

    /**
     * Null or empty input, and text that Double cannot parse such as "abc", give defValue, while
     * "3.5" gives 3.5.
     */
    public static Double valueOf(CharSequence string, @NonNull Double defValue) {
        if (TextUtils.isEmpty(string)) {
            return defValue;
        }
        try {
            return Double.valueOf(string.toString());
        } catch (Exception e) {

        }
        return defValue;
    }

    public static boolean isNull(@Nullable Object object) {
        return object == null;
    }

    public static boolean nonNull(@Nullable Object object) {
        return object != null;
    }
    
}
