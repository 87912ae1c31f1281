package com.solrotro.baselibrary.dialog;

import android.support.v4.util.Pair;

import com.solrotro.baselibrary.compat.DateFormatCompat;
import com.solrotro.baselibrary.enums.DateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The periods the statistics' date dialog gives for a day, the current week and a month. */
@RunWith(RobolectricTestRunner.class)
public class TakeVisitDateDialogTest {

    private static Pair<Date, Date> period(DateType type, Date date) {
        TakeVisitDateDialog dialog = new TakeVisitDateDialog(RuntimeEnvironment.getApplication(), type);
        dialog.selectDefault(date);
        return dialog.getStartEndDate();
    }

    @Test
    public void dayWeekAndMonthPeriods() {
        Date day = DateFormatCompat.parseYMD("2018-02-14");
        assertEquals("2018-02-14", DateFormatCompat.formatYMD(period(DateType.Day, day).first));
        assertEquals("2018-02-14", DateFormatCompat.formatYMD(period(DateType.Day, day).second));
        // A past year's month: February 2018 ends on the 28th; December is its twelfth and last.
        assertEquals("2018-02-01", DateFormatCompat.formatYMD(period(DateType.Month, day).first));
        assertEquals("2018-02-28", DateFormatCompat.formatYMD(period(DateType.Month, day).second));
        TakeVisitDateDialog months = new TakeVisitDateDialog(RuntimeEnvironment.getApplication(), DateType.Month);
        months.setItemSelected(new Integer[]{1, 99});
        assertEquals("2018-12-31", DateFormatCompat.formatYMD(months.getStartEndDate().second));

        // The week is the current one, Monday to Sunday, holding today.
        Pair<Date, Date> week = period(DateType.Week, new Date());
        Calendar monday = Calendar.getInstance();
        monday.setTime(week.first);
        assertEquals(Calendar.MONDAY, monday.get(Calendar.DAY_OF_WEEK));
        assertEquals(6L * 24 * 3600 * 1000, week.second.getTime() - week.first.getTime(), 3600 * 1000);
        assertTrue(!week.first.after(new Date()) && week.second.getTime() + 24L * 3600 * 1000 > System.currentTimeMillis());
    }
}
