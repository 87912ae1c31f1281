// Stand-in for com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.compat;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the server's formats (yyyy-MM-dd HH:mm:ss and its shorter forms). A text date is
 * parsed first (one that is no date is shown as it is); a null date formats to an empty text.
 */
public class DateFormatCompat {
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMDHM = "yyyy-MM-dd HH:mm";
    private static final String YMD = "yyyy-MM-dd";
    private static final String YM = "yyyy-MM";
    private static final String HM = "HH:mm";

    public static String formatYMDHMS(@Nullable Date date) {
        return format(YMDHMS, date);
    }

    public static String formatYMDHM(@Nullable Date date) {
        return format(YMDHM, date);
    }

    public static String formatYMDHM(@Nullable String date) {
        return format(YMDHM, date);
    }

    public static String formatYMD(@Nullable Date date) {
        return format(YMD, date);
    }

    public static String formatYMD(@Nullable String date) {
        return format(YMD, date);
    }

    public static String formatYM(@Nullable Date date) {
        return format(YM, date);
    }

    public static String formatHM(@Nullable String date) {
        return format(HM, date);
    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm or yyyy-MM-dd; null when none fits.
     */
    @Nullable
    public static Date parse(@Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (String pattern : new String[]{YMDHMS, YMDHM, YMD}) {
            Date date = parse(pattern, text);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    @Nullable
    public static Date parseYMD(@Nullable String text) {
        return TextUtils.isEmpty(text) ? null : parse(YMD, text);
    }

    @Nullable
    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A text date in the pattern; a text that is no date is kept as it is.
     */
    private static String format(String pattern, @Nullable String text) {
        Date date = parse(text);
        return date != null ? format(pattern, date) : text == null ? "" : text;
    }

    private static String format(String pattern, @Nullable Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
