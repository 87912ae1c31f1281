/*
 * Converts between Date and the text forms used on screen and in requests, building a
 * SimpleDateFormat in the default locale for each call. The string-taking formatters first run
 * parse, which tries the full, minute and day patterns in turn, so empty or unreadable input ends
 * as an empty string instead of an exception.
 */
package com.solrotro.baselibrary.compat;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates for display and requests, and parses the times the server sends
 * ("yyyy-MM-dd HH:mm:ss", or shorter forms of it).
 */
public class DateFormatCompat {

    private static final String PATTERN_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_YMDHM = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_YMD = "yyyy-MM-dd";
    private static final String PATTERN_YM = "yyyy-MM";

    public static String formatYM(Date date) {
        return format(PATTERN_YM, date);
    }

    public static String formatYMD(Date date) {
        return format(PATTERN_YMD, date);
    }

    public static String formatYMD(String dateTime) {
        return formatYMD(parse(dateTime));
    }

    public static String formatYMDHM(String dateTime) {
        return format(PATTERN_YMDHM, parse(dateTime));
    }

    public static Date parseYMD(String date) {
        return parse(PATTERN_YMD, date);
    }

    /**
     * Parses a server time, with or without seconds or time of day; null when empty or unreadable.
     */
    @Nullable
    public static Date parse(String dateTime) {
        // Longest pattern first: SimpleDateFormat.parse may stop before the end of the text, so
        // trying the day pattern first would accept a full time and drop its hours and minutes.
        for (String pattern : new String[]{PATTERN_YMDHMS, PATTERN_YMDHM, PATTERN_YMD}) {
            Date date = parse(pattern, dateTime);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    private static String format(String pattern, @Nullable Date date) {
        // A fresh formatter on each call, since SimpleDateFormat keeps mutable state; a null date
        // gives an empty string.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    @Nullable
    private static Date parse(String pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
