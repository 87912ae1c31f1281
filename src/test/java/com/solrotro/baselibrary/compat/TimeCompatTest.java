package com.solrotro.baselibrary.compat;

import com.solrotro.baselibrary.entity.VisitDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Weeks of a year (Monday to Sunday, week 1 holding January 1) and the week of a date. */
@RunWith(RobolectricTestRunner.class)
public class TimeCompatTest {

    private static String ymd(java.util.Date date) {
        return DateFormatCompat.formatYMD(date);
    }

    @Test
    public void weeksOfYearAndWeekOfDate() {
        // 2020-01-01 is a Wednesday: week 1 starts on Monday 2019-12-30.
        List<VisitDate> weeks = TimeCompat.getWeeksOfYear(2020);
        assertEquals("2019-12-30", ymd(weeks.get(0).getStartDate()));
        assertEquals("2020-01-05", ymd(weeks.get(0).getEndDate()));
        assertEquals(1, weeks.get(0).getWeeksInWeekYear());
        // The last week starts in the year and may end in the next one.
        VisitDate last = weeks.get(weeks.size() - 1);
        assertEquals(53, last.getWeeksInWeekYear());
        assertEquals("2020-12-28", ymd(last.getStartDate()));
        assertEquals("2021-01-03", ymd(last.getEndDate()));

        VisitDate week = TimeCompat.getWeekOfYear(2020, DateFormatCompat.parseYMD("2020-03-08"));
        assertEquals(10, week.getWeeksInWeekYear());
        assertEquals("2020-03-02", ymd(week.getStartDate()));
        assertEquals("2020-03-08", ymd(week.getEndDate()));
        assertNull(TimeCompat.getWeekOfYear(2020, DateFormatCompat.parseYMD("2021-01-04")));
        // The week holds the whole of its last day, and nothing after it.
        assertTrue(week.include(DateFormatCompat.parse("2020-03-08 21:30")));
        assertFalse(week.include(DateFormatCompat.parse("2020-03-09 00:00")));
        assertFalse(week.include(DateFormatCompat.parse("2020-03-01 23:59")));

        // A Sunday belongs to the week that ends on it.
        VisitDate sunday = TimeCompat.getWeekOfDate(DateFormatCompat.parseYMD("2020-03-08"));
        assertEquals("2020-03-02", ymd(sunday.getStartDate()));
        assertEquals("2020-03-08", ymd(sunday.getEndDate()));
    }
}
