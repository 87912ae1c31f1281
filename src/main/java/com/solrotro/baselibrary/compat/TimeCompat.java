/*
 * Computes Monday-to-Sunday weeks as VisitDate ranges. Each method maps DAY_OF_WEEK to 1 for
 * Monday through 7 for Sunday and steps back to that week's Monday. A week's end is the day before
 * the next Monday. getWeeksOfYear lists and numbers the weeks of a year and records the number of
 * the week containing today. getWeekOfYear walks the same weeks but returns the one containing a
 * given date.
 */
package com.solrotro.baselibrary.compat;

import com.solrotro.baselibrary.entity.VisitDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeCompat {
    public static VisitDate getWeekOfDate(Date date) {
        // 获取指定日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Example: Wednesday is 4, which becomes 3, so the add below moves back 2 days to Monday.
        // Sunday becomes 7 and moves back 6 days.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek != Calendar.SUNDAY) {
            dayOfWeek = dayOfWeek - 1;
        } else {
            dayOfWeek = 7;
        }

        // 增加日期至本周第一天
        calendar.add(Calendar.DATE, -dayOfWeek + 1);
        // 获取周一
        VisitDate week = new VisitDate();
        // The calendar was not cleared, so the start keeps the input date's time of day, and so
        // does the end.
        week.setStartDate(calendar.getTime());

        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        // 获取上周的最后一天,即周日
        Calendar sunday = (Calendar) calendar.clone();
        sunday.add(Calendar.DATE, -1);
        // 获取周日
        week.setEndDate(sunday.getTime());
        // Always numbered 1, whatever the week's real position in its year.
        week.setWeeksInWeekYear(1);

        return week;
    }

    public static List<VisitDate> getWeeksOfYear(int year) {
        Calendar calculator = Calendar.getInstance();
        // clear zeroes the time fields, so every start and end below falls at midnight.
        calculator.clear();
        calculator.set(year, Calendar.JANUARY, 1);

        // Example: January 1, 2017 was a Sunday, which maps to 7, so week 1 starts on December 26,
        // 2016.
        int dayOfWeek = calculator.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek != Calendar.SUNDAY) {
            dayOfWeek = dayOfWeek - 1;
        } else {
            dayOfWeek = 7;
        }

        // 增加日期至本周第一天
        calculator.add(Calendar.DATE, -dayOfWeek + 1);

        List<VisitDate> weeks = new ArrayList<>();

        int weeksInWeekYear = 1;

        // Today is rebuilt at midnight. Without this, a time later on Sunday would fall after that
        // week's midnight end date and match no week.
        Calendar calendar = Calendar.getInstance();
        int tmpYear = calendar.get(Calendar.YEAR);
        int tmpMonth = calendar.get(Calendar.MONTH);
        int tmpDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.set(tmpYear, tmpMonth, tmpDay);

        Date currentDate = calendar.getTime();
        // The year is tested on the next week's Monday, so a week whose Monday is in the year is
        // kept even if it ends in January of the next year.
        while (calculator.get(Calendar.YEAR) <= year) {
            // 获取周一
            VisitDate week = new VisitDate();
            week.setStartDate(calculator.getTime());
            calculator.add(Calendar.WEEK_OF_YEAR, 1);

            // 获取上周的最后一天,即周日
            Calendar sunday = (Calendar) calculator.clone();
            sunday.add(Calendar.DATE, -1);
            // 获取周日
            week.setEndDate(sunday.getTime());
            week.setWeeksInWeekYear(weeksInWeekYear);
            weeks.add(week);

            Date startDate = week.getStartDate();
            Date endDate = week.getEndDate();
            // 计算当前周
            if (!startDate.after(currentDate) && !endDate.before(currentDate)) {
                // The shared static changes only when today lies inside one of this year's weeks;
                // otherwise it keeps its earlier value.
                VisitDate.sCurrentWeeksInWeekYear = weeksInWeekYear;
            }

            weeksInWeekYear++;
        }

        return weeks;
    }

    public static VisitDate getWeekOfYear(int year, Date date) {
        Calendar calculator = Calendar.getInstance();
        calculator.clear();
        calculator.set(year, Calendar.JANUARY, 1);

        Calendar tmp = Calendar.getInstance();
        tmp.setTime(date);
        int tmpYear = tmp.get(Calendar.YEAR);
        int tmpMonth = tmp.get(Calendar.MONTH);
        int tmpDay = tmp.get(Calendar.DAY_OF_MONTH);
        tmp.clear();
        // The target date is cut to midnight for the same reason as today in getWeeksOfYear.
        tmp.set(tmpYear, tmpMonth, tmpDay);

        int dayOfWeek = calculator.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek != Calendar.SUNDAY) {
            dayOfWeek = dayOfWeek - 1;
        } else {
            dayOfWeek = 7;
        }

        // 增加日期至本周第一天
        calculator.add(Calendar.DATE, -dayOfWeek + 1);

        int weeksInWeekYear = 1;

        Date currentDate = tmp.getTime();
        while (calculator.get(Calendar.YEAR) <= year) {
            // 获取周一
            VisitDate week = new VisitDate();
            week.setStartDate(calculator.getTime());
            calculator.add(Calendar.WEEK_OF_YEAR, 1);

            // 获取上周的最后一天,即周日
            Calendar sunday = (Calendar) calculator.clone();
            sunday.add(Calendar.DATE, -1);
            // 获取周日
            week.setEndDate(sunday.getTime());
            week.setWeeksInWeekYear(weeksInWeekYear);

            Date startDate = week.getStartDate();
            Date endDate = week.getEndDate();
            // 计算当前周
            if (!startDate.after(currentDate) && !endDate.before(currentDate)) {
                // A date in late December of the previous year can match week 1, because week 1
                // may begin before January 1.
                return week;
            }

            weeksInWeekYear++;
        }

        // null when the date lies outside every week walked for that year.
        return null;
    }
}
