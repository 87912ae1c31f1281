/*
 * Lets the user pick a visit date range by day, by week or by month from a cascading picker whose
 * rows run from START_YEAR to the present. A static initializer builds three shared trees of
 * Linkage rows once, at class load: year to month to day with Date tags, year to week with
 * VisitDate tags, and year to month. The constructor hands one tree to the superclass according to
 * the DateType, and selectDefault maps a Date to row positions. getStartEndDate walks the selected
 * positions back through the same tree to a start and end Date, and onConfirm passes that range to
 * the listener.
 */
package com.solrotro.baselibrary.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.util.SparseArray;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.dialog.LinkageDialog;
import com.baidaojuhe.library.baidaolibrary.entity.Linkage;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.compat.DateFormatCompat;
import com.solrotro.baselibrary.compat.TimeCompat;
import com.solrotro.baselibrary.entity.VisitDate;
import com.solrotro.baselibrary.enums.DateType;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.tellarel.app.library.helper.IAppHelper;

public class TakeVisitDateDialog extends LinkageDialog {

    /**
     * First year offered. A year's row index is its offset from this value, so 2019 sits at index
     * 2; selectDefault and getStartEndDate both rely on this.
     */
    private static final int START_YEAR = 2017;
    /**
     * Year rows whose children are month rows whose children are day rows, each day tagged with
     * its Date; used for DateType.Day.
     */
    private static final List<Linkage> LINKAGES_DATE = new ArrayList<>();
    /**
     * Year rows whose children are week rows, each tagged with its VisitDate; used for
     * DateType.Week.
     */
    private static final List<Linkage> LINKAGES_WEEK = new ArrayList<>();
    /**
     * Every week TimeCompat returns for each year, keyed by year, stored before the filter that
     * drops weeks not yet started.
     */
    private static final SparseArray<List<VisitDate>> WEEKS_ARRAY = new SparseArray<>();
    /**
     * Year rows whose children are untagged month-name rows; the Month case recomputes its dates
     * from the positions.
     */
    private static final List<Linkage> LINKAGES_MONTH = new ArrayList<>();

    static {
        // Today's year, zero-based month and day of month set where the trees stop, so the picker
        // offers nothing after the date on which the class was loaded.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        int currentDate = Calendar.getInstance().get(Calendar.DATE);
        // One entry per year from START_YEAR through this year inclusive; in 2019 that is 2017,
        // 2018 and 2019.
        Integer[] years = new Integer[currentYear - START_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = START_YEAR + i;
        }
        // Java's month names end with a 13th empty one, which is no month.
        final String[] months = Arrays.copyOf(DateFormatSymbols.getInstance().getShortMonths(), 12);
        // Month names up to and including the current month. Calendar.MONTH is zero-based, so in
        // March it is 2 and three names are kept.
        final String[] currentYearMonths = Arrays.copyOf(months, currentMonth + 1);

        Stream.of(years).forEach(year -> {
            // Past years get all twelve months, while the current year gets only the months so
            // far.
            List<Linkage> monthLinkages = Stream.of(year == currentYear ? currentYearMonths : months)
                    .map(Linkage::create)
                    .collect(Collectors.toList());

            Linkage linkage = Linkage.create(IAppHelper.getString(R.string.label_year_, year));
            linkage.setLinkages(monthLinkages);
            Stream.of(monthLinkages).forEach(monthLinkage -> {
                // The row's list index doubles as the zero-based Calendar month passed to set and
                // getDate.
                int m = monthLinkages.indexOf(monthLinkage);
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, m, 1);
                // Days in that month, for example 29 for February 2020.
                int maxDate = calendar.getActualMaximum(Calendar.DATE);
                // Stream.range excludes its end, hence the plus one. Past months run from 1 to
                // maxDate, and the current month runs from 1 to today, for example 1 to 15 on the
                // 15th.
                monthLinkage.setLinkages(Stream.range(1, year != currentYear || m != currentMonth ? maxDate + 1: currentDate + 1)
                        .map(d -> {
                            Linkage dateLinkage = Linkage.create(IAppHelper.getString(R.string.label_date_, d));
                            // The tag carries the day's Date, so getStartEndDate reads it back
                            // instead of recomputing it.
                            dateLinkage.setTag(getDate(year, m, d));
                            return dateLinkage;
                        }).collect(Collectors.toList()));
            });
            LINKAGES_DATE.add(linkage);

            List<VisitDate> weeks = TimeCompat.getWeeksOfYear(year);
            Linkage weekLinkage = Linkage.create(IAppHelper.getString(R.string.label_year_, year));
            // Weeks whose start date lies after now are dropped, so the current year lists no
            // future weeks.
            weekLinkage.setLinkages(Stream.of(weeks)
                    .filter(w -> !w.getStartDate().after(new Date()))
                    .map(TakeVisitDateDialog::getWeekLinkage)
                    .collect(Collectors.toList()));
            LINKAGES_WEEK.add(weekLinkage);
            WEEKS_ARRAY.put(year, weeks);

            Linkage monthYearLinkage = Linkage.create(IAppHelper.getString(R.string.label_year_, year));
            LINKAGES_MONTH.add(monthYearLinkage);
            // These are fresh month rows with no children, so this tree stops at two levels.
            List<Linkage> monthsOfYear = Stream.of(year == currentYear ? currentYearMonths : months).map(Linkage::create).collect(Collectors.toList());
            monthYearLinkage.setLinkages(monthsOfYear);
        });
    }

    @Nullable
    private OnDateChangedListener mDateChangedListener;
    @NonNull
    private final DateType mDateType;

    /**
     * Shows the confirm and cancel buttons and gives the superclass the shared tree that matches
     * dateType. A DateType outside the three cases leaves the linkages unset.
     */
    public TakeVisitDateDialog(Context context, @NonNull DateType dateType) {
        super(context);
        setTitle(R.string.label_filter_time);
        setConfirmVisibility(View.VISIBLE);
        setCancelVisibility(View.VISIBLE);
        mDateType = dateType;
        switch (mDateType) {
            case Day:
                setLinkages(LINKAGES_DATE);
                break;
            case Week:
                setLinkages(LINKAGES_WEEK);
                break;
            case Month:
                setLinkages(LINKAGES_MONTH);
                break;
        }
    }

    /**
     * Preselects the rows for a date in the current mode, using offsets from the first row of each
     * level. For example, 5 March 2018 gives year 1, month 2 and day 4 in Day mode, and {1, 2} in
     * Month mode. Week mode takes the week number TimeCompat reports for that date and subtracts
     * one.
     */
    public void selectDefault(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR) - START_YEAR;
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DATE) - 1;
        switch (mDateType) {
            case Day:
                setItemSelected(new Integer[]{year, month, dayOfMonth});
                break;
            case Week:
                setItemSelected(new Integer[]{year, TimeCompat.getWeekOfYear(calendar.get(Calendar.YEAR), date).getWeeksInWeekYear() - 1});
                break;
            case Month:
                setItemSelected(new Integer[]{year, month});
                break;
        }
    }

    @Nullable
    @Override
    public List<Linkage> getLinkages() {
        return null;
    }

    @Nullable
    @Override
    public Linkage getDefaultLinkage() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_take_visit_date;
    }

    @Override
    public void onConfirm(View v) {
        // The range is computed before the superclass confirm handling runs, and the listener, if
        // set, receives it first.
        Pair<Date, Date> startEndDate = getStartEndDate();
        if (mDateChangedListener != null) {
            mDateChangedListener.onDateChanged(this, startEndDate.first, startEndDate.second);
        }
        super.onConfirm(v);
    }

    /**
     * Converts the selected positions into a start and end Date. Day mode returns the same tagged
     * Date for both, and Week mode reads the VisitDate tag. Month mode rebuilds the dates from the
     * positions, so {1, 1} gives 1 February 2018 to 28 February 2018. Any other DateType yields a
     * pair of nulls.
     */
    public Pair<Date, Date> getStartEndDate() {
        Date startDate, endDate;
        Integer[] positions = getSelectedPositions();
        switch (mDateType) {
            case Day:
                Linkage dayYearLinkage = LINKAGES_DATE.get(positions[0]);
                Linkage dayMonthLinkage = dayYearLinkage.getLinkages().get(positions[1]);
                Linkage dayLinkage = dayMonthLinkage.getLinkages().get(positions[2]);
                startDate = (Date) dayLinkage.getTag();
                endDate = (Date) dayLinkage.getTag();
                break;
            case Week:
                Linkage weekYearLinkage = LINKAGES_WEEK.get(positions[0]);
                Linkage weekLinkage = weekYearLinkage.getLinkages().get(positions[1]);
                VisitDate visitDate = (VisitDate) weekLinkage.getTag();
                startDate = visitDate.getStartDate();
                endDate = visitDate.getEndDate();
                break;
            case Month:
                Linkage monthYearLinkage = LINKAGES_MONTH.get(positions[0]);
                Linkage monthLinkage = monthYearLinkage.getLinkages().get(positions[1]);
                int year = positions[0] + START_YEAR;
                int month = positions[1];
                startDate = getDate(year, month, 1);
                endDate = getDate(year, month, getMaxDate(year, month));
                break;
            default:
                startDate = null;
                endDate = null;
                break;
        }
        return Pair.create(startDate, endDate);
    }

    /**
     * Passing null stops notifications, since onConfirm checks for null before calling.
     */
    public void setOnDateChangedListener(OnDateChangedListener dateChangedListener) {
        mDateChangedListener = dateChangedListener;
    }

    /**
     * Receives the range picked on confirm; for a single day, start and end are the same Date.
     */
    public interface OnDateChangedListener {
        void onDateChanged(TakeVisitDateDialog dialog, Date startDate, Date endDate);
    }

    @NonNull
    private static Linkage getWeekLinkage(VisitDate w) {
        Linkage linkage = Linkage.create(IAppHelper.getString(R.string.label_week_date_,
                w.getWeeksInWeekYear(),
                DateFormatCompat.formatYMD(w.getStartDate()),
                DateFormatCompat.formatYMD(w.getEndDate())));

        linkage.setTag(w);
        return linkage;
    }

    /**
     * Formats year, month plus one and day as a dashed string and parses it. The month is
     * zero-based, so (2018, 0, 5) becomes "2018-1-5".
     */
    private static Date getDate(int year, int month, int date) {
        return DateFormatCompat.parseYMD(String.format("%1$s-%2$s-%3$s", year, month + 1, date));
    }

    /**
     * Counts the days in the month by moving a calendar to its first day. The month is zero-based,
     * so (2018, 1) gives 28.
     */
    private static int getMaxDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }
}
