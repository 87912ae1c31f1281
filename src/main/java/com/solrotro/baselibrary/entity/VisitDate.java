/*
 * Holds a date range whose start and end are cut to midnight of their day, along with a week
 * count. The setters do the cutting by formatting the date as yyyy-MM-dd and parsing it back,
 * which lets include compare a date's day against endDate. Equality and hashing use only the two
 * dates and ignore the week count.
 */
package com.solrotro.baselibrary.entity;

import android.text.format.DateFormat;

import com.solrotro.baselibrary.compat.DateFormatCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * 带天数周数的日历
 */

public class VisitDate {

    private Date startDate;

    private Date endDate;

    private int weeksInWeekYear;

    /**
     * Parses in the default locale, reading back the yyyy-MM-dd text that the setters produce with
     * Android's DateFormat.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static int sCurrentWeeksInWeekYear;

    public Date getStartDate() {
        return  startDate;
    }

    public void setStartDate(Date date) {
        try {
            // The round trip through yyyy-MM-dd drops the time of day, so a value at 14:30 on some
            // day becomes 00:00 of that same day in the default time zone. If parsing fails, the
            // stack trace is printed and the previous startDate is kept.
            this.startDate = DATE_FORMAT.parse(DateFormat.format("yyyy-MM-dd", date).toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date date) {
        try {
            // Same midnight truncation as setStartDate; on a parse failure the old endDate stays.
            this.endDate = DATE_FORMAT.parse(DateFormat.format("yyyy-MM-dd", date).toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public int getWeeksInWeekYear() {
        return weeksInWeekYear;
    }

    public void setWeeksInWeekYear(int weeksInWeekYear) {
        this.weeksInWeekYear = weeksInWeekYear;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-VisitDate argument gives false. Otherwise the dates are compared, and a
        // NullPointerException is thrown if the other object's start or end was never set.
        if (obj instanceof VisitDate) {
            if (obj == this) {
                return true;
            }
            VisitDate other = (VisitDate) obj;
            return other.getStartDate().equals(getStartDate())
                    && other.getEndDate().equals(getEndDate());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal objects get equal hashes;
        // the week count is left out of both.
        return Objects.hash(startDate, endDate);
    }

    public boolean include(Date date) {
        // Both ends count as inside, the whole end day included: the date's day is compared with
        // endDate, which is stored at 00:00. A null date always returns false.
        return date != null && !date.before(startDate)
                && !DateFormatCompat.parseYMD(DateFormatCompat.formatYMD(date)).after(endDate);
    }

    /**
     * Returns a Calendar set to midnight of today, using the same format-and-parse truncation as
     * the setters.
     */
    public static Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateFormatCompat.parseYMD(DateFormatCompat.formatYMD(new Date())));
        return calendar;
    }

}
