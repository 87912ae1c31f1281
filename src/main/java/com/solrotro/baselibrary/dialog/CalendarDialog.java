/*
 * Bottom-sheet dialog for picking a start and end day. A two-tab TabLayout decides which end a tap
 * sets. The calendar runs in single-selection mode, while the range lives in mStartDay and
 * mEndDay, which the day decorators read to draw the start, end and combined markers. Each tap is
 * checked against the other end, stored by switchSelectedDate (which may move focus to the
 * still-empty tab) and shown in that tab's custom header. Once both ends are set, the listener
 * receives them and the dialog closes.
 */
package com.solrotro.baselibrary.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat;
import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.baidaojuhe.library.baidaolibrary.dialog.BDBottomSheetDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.solrotro.baselibrary.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.tellarel.app.library.helper.IAppHelper;

/**
 * Material Date Range Picker
 */
public class CalendarDialog extends BDBottomSheetDialog
        implements com.prolificinteractive.materialcalendarview.OnDateSelectedListener {

    private MaterialCalendarView mCalendarView;
    private TabLayout            mTabHeader;

    /**
     * Either end may be null. Taps that would put the start after the end are rejected by
     * validDate.
     */
    private CalendarDay mStartDay;
    private CalendarDay mEndDay;

    private OnDateSelectedListener mSelectedListener;

    public CalendarDialog(Context context) {
        super(context);
        // The layout must be set before initCalendarView looks up the calendar and tab header in
        // it. The tabs are added afterwards because mTabHeader is only assigned there.
        this.setContentView(R.layout.dialog_calendar);

        initCalendarView();

        mTabHeader.addTab(newTab(R.string.label_start_time));
        mTabHeader.addTab(newTab(R.string.label_end_time));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mSelectedListener = listener;
    }

    @Override
    public void onDateSelected(
            @NonNull MaterialCalendarView widget,
            @NonNull CalendarDay date,
            boolean selected
    ) {
        // For example, with an end of the 10th and the start tab active, tapping the 12th fails
        // the check, shows a toast and leaves both ends unchanged.
        if (!validDate(date)) {
            ToastCompat.showText(R.string.prompt_start_greater_than_end);
            return;
        }
        switchSelectedDate(widget, date, selected);
        // The decorators decide from the fields, so they must be re-run after every change, or
        // markers would stay on old days.
        widget.invalidateDecorators();

        // A deselect tap still goes through switchSelectedDate above but never reaches the
        // listener, which needs both ends.
        if (!selected || mStartDay == null || mEndDay == null) {
            return;
        }
        if (mSelectedListener != null) {
            // The listener gets CalendarDay objects rebuilt from the stored Date values, not the
            // fields themselves.
            mSelectedListener.onDateSelected(this, CalendarDay.from(mStartDay.getDate()), CalendarDay.from(mEndDay.getDate()));
        }
        this.dismiss();
    }

    /**
     * Presets the range, starting from the start tab. A pair with the start after the end is
     * discarded entirely. Otherwise each given end is stored and shown in its tab header, and when
     * only one end is given, focus moves to the other tab.
     */
    void setSelectedDate(@Nullable Date startDate, @Nullable Date endDate) {
        setTabHeaderSelected(0);

        mStartDay = startDate == null ? null : CalendarDay.from(startDate);
        mEndDay = endDate == null ? null : CalendarDay.from(endDate);
        if (mStartDay == null && mEndDay == null) {
            mStartDay = null;
            mEndDay = null;
        } else if (mStartDay != null && mEndDay != null && mStartDay.isAfter(mEndDay)) {
            mStartDay = null;
            mEndDay = null;
        } else if (mStartDay != null) {
            // With the start tab active, this reassigns mStartDay to the same day, deselects it in
            // the widget and fills the start header. The end header is then filled directly, so
            // mEndDay is left as is.
            switchSelectedDate(mCalendarView, mStartDay, true);
            if (mEndDay != null) {
                setSelectedDate(mEndDay, 1, View.VISIBLE);
            }
        } else if (mEndDay != null) {
            setTabHeaderSelected(1);
            switchSelectedDate(mCalendarView, mEndDay, true);
        }
        mCalendarView.invalidateDecorators();
    }

    private void initCalendarView() {
        mCalendarView = findViewById(R.id.calendar_view);
        mTabHeader = findViewById(R.id.tab_header);

        mCalendarView.setOnDateChangedListener(this);
        mCalendarView.setDynamicHeightEnabled(false);
        // The widget holds one selected day at a time, so the range is kept in mStartDay and
        // mEndDay instead.
        mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        mCalendarView.setTitleFormatter(day -> DateFormat.format(context.getString(R.string.format_yyyy_mm), day.getDate()));
        mCalendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(IAppHelper.getStringArray(R.array.array_week_title)) {
            @Override
            public CharSequence format(int dayOfWeek) {
                // The first character of the weekend labels is coloured. The span is built for
                // every day but returned only for Saturday and Sunday.
                boolean isHighlight = dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
                CharSequence source = super.format(dayOfWeek);
                SpannableString spannable = new SpannableString(source);
                spannable.setSpan(new ForegroundColorSpan(IAppHelper.getColor(R.color.colorThemeYellow)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return isHighlight ? spannable : source;
            }
        });
        mCalendarView.addDecorators(getDecorators());
        // The weekend decorator depends on the month on screen, so paging to another month must
        // re-run the decorators.
        mCalendarView.setOnMonthChangedListener((view, date) -> {
            view.invalidateDecorators();
        });
        // Capping at today keeps future days from being picked.
        mCalendarView.state().edit()
                .setMaximumDate(CalendarDay.today())
                .commit();
    }

    private List<DayViewDecorator> getDecorators() {
        // The start-end, start and end decorators match mutually exclusive cases, so at most one
        // label is drawn per day.
        return Arrays.asList(new HighlightWeekendsDecorator(), new StartEndDecorator(), new StartDecorator(), new EndDecorator());
    }

    private void setTabHeaderSelected(int index) {
        TabLayout.Tab tab = mTabHeader.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    private void switchSelectedDate(MaterialCalendarView view, CalendarDay date, boolean isSelected) {
        // The position is read before any tab switch below, so the final header update goes to the
        // tab the date was assigned to. For example, a tap on the start tab with no end stores the
        // start and moves focus to the end tab, yet still writes the date into the start header.
        int position = mTabHeader.getSelectedTabPosition();
        switch (position) {
            case 0:
                if (mStartDay != null) {
                    view.setDateSelected(mStartDay, false);
                }
                mStartDay = date;
                TabLayout.Tab tab = mTabHeader.getTabAt(1);
                // Focus moves to the other tab only while that end is empty. Once both ends exist,
                // further taps keep editing the focused end.
                if (mEndDay == null && tab != null) {
                    tab.select();
                }
                break;
            case 1:
                if (mEndDay != null) {
                    view.setDateSelected(mEndDay, false);
                }
                mEndDay = date;
                TabLayout.Tab tab1 = mTabHeader.getTabAt(0);
                if (mStartDay == null && tab1 != null) {
                    tab1.select();
                }
                break;
        }
        setSelectedDate(date, position, View.VISIBLE);
    }

    private boolean validDate(CalendarDay day) {
        switch (mTabHeader.getSelectedTabPosition()) {
            case 0:
                if (mEndDay == null) {
                    return true;
                }
                // Equal days pass in both directions, so start and end may be the same day, which
                // StartEndDecorator marks.
                return !day.isAfter(mEndDay);
            case 1:
                if (mStartDay == null) {
                    return true;
                }
                return !mStartDay.isAfter(day);
        }
        // Any other position, such as -1 when no tab is selected, is accepted.
        return true;
    }

    /**
     * Updates one tab header. With VISIBLE, which both callers pass, the large title is gone and
     * the date row shows; INVISIBLE would show the large title and hide the row. A null day
     * changes only visibility. Null is returned only when the tab index does not exist.
     */
    @Nullable
    private TabLayout.Tab setSelectedDate(CalendarDay day, @IntRange(from = 0, to = 1) int position, int visibility) {
        TabLayout.Tab tab = mTabHeader.getTabAt(position);
        if (tab == null) {
            return null;
        }
        View layout = tab.getCustomView();
        if (layout == null) {
            return tab;
        }
        int largeVisibility = visibility == View.INVISIBLE ? View.VISIBLE : View.GONE;
        layout.findViewById(R.id.tv_title_large).setVisibility(largeVisibility);
        layout.findViewById(R.id.layout_date).setVisibility(visibility);

        if (day == null) {
            return tab;
        }
        TextView textView = layout.findViewById(R.id.tv_date);
        textView.setText(DateFormatCompat.formatYMD(day.getDate()));
        return tab;
    }

    private TabLayout.Tab newTab(@StringRes int res) {
        // The layout is inflated with the header as parent for its layout params but is not
        // attached. Both titles get the same text, and setSelectedDate decides which one shows.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_select_date, mTabHeader, false);
        TextView small = layout.findViewById(R.id.tv_title_small);
        TextView large = layout.findViewById(R.id.tv_title_large);
        small.setText(res);
        large.setText(res);

        return mTabHeader.newTab()
                .setCustomView(layout);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDialog dialog, CalendarDay start, CalendarDay end);
    }

    private class HighlightWeekendsDecorator implements DayViewDecorator {

        private final Calendar calendar = Calendar.getInstance();

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            day.copyTo(calendar);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            // Days from neighbouring months are also displayed, so only days in the displayed
            // month get the weekend colour; only the month number is compared.
            boolean currentMonth = mCalendarView.getCurrentDate().getMonth() == day.getMonth();
            return currentMonth && (week == Calendar.SUNDAY || week == Calendar.SATURDAY);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(IAppHelper.getColor(R.color.colorThemeYellow)));
        }
    }

    private class StartEndDecorator extends SelectorDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // mStartDay.equals(null) is false, so a start with no end set falls to StartDecorator
            // instead.
            return mStartDay != null && mStartDay.equals(mEndDay) && mStartDay.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            super.decorate(view);
            view.addSpan(new TextSpan(getContext().getString(R.string.label_start_end)));
        }
    }

    private class StartDecorator extends SelectorDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return mStartDay != null && !mStartDay.equals(mEndDay) && mStartDay.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            super.decorate(view);
            view.addSpan(new TextSpan(getContext().getString(R.string.label_start)));
        }
    }

    private class EndDecorator extends SelectorDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return mEndDay != null && !mEndDay.equals(mStartDay) && mEndDay.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            super.decorate(view);
            view.addSpan(new TextSpan(getContext().getString(R.string.label_end)));
        }
    }

    /**
     * Supplies the shared background and white text for the marker days. Each subclass overrides
     * shouldDecorate to match its own case, and this one Drawable instance is reused for every
     * decorated day.
     */
    private class SelectorDecorator implements DayViewDecorator {

        private final Drawable mBackground = ContextCompat.getDrawable(getContext(), R.drawable.shape_date_background);

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return mCalendarView.getSelectedDates().contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(mBackground);
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
        }
    }

    private class TextSpan implements LineBackgroundSpan {

        private static final int OFFSET_Y = 4;
        private static final int TEXT_SIZE = 10;

        private final String mText;

        private TextSpan(@NonNull String s) {
            mText = s;
        }

        @Override
        public void drawBackground(
                Canvas canvas,
                Paint paint,
                int left, int right, int top, int baseline, int bottom,
                CharSequence charSequence,
                int start, int end, int lineNum
        ) {
            // The paint is copied so that the colour, size and alignment changes leave the paint
            // used for the day number untouched.
            Paint p = new Paint(paint);
            p.setColor(ContextCompat.getColor(getContext(), R.color.colorThemeRed));
            p.setTextSize(IAppHelper.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE));
            p.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = p.getFontMetrics();
            // With centred alignment, x is the middle of the span width; for example, left 0 and
            // right 100 give 50. y sits below bottom by the font height plus OFFSET_Y, placing the
            // label under the day number.
            canvas.drawText(mText, (right - left) >> 1, (bottom + (metrics.bottom - metrics.top) + OFFSET_Y), p);
        }
    }
}
