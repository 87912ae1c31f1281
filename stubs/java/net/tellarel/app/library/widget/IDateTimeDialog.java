/*
 * Stand-in for net.tellarel.app.library.widget.IDateTimeDialog of the tellarel library, which no
 * registry serves. Written from its callers in this project.
 */
package net.tellarel.app.library.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog that picks a date, and in {@link Mode#DATE_TIME} (the default) also a time of day.
 * OK hands the listener the picked moment and its text.
 */
public class IDateTimeDialog extends AlertDialog {

    public enum Mode {
        /** A day only; the moment handed on is the start of that day. */
        DATE,
        /** A day and a time of day. */
        DATE_TIME
    }

    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    @NonNull
    private Mode mMode = Mode.DATE_TIME;
    @Nullable
    private OnDateTimeSetListener mDateTimeSetListener;

    public IDateTimeDialog(@NonNull Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(context);
        mDatePicker.setCalendarViewShown(false);
        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(true);
        layout.addView(mDatePicker);
        layout.addView(mTimePicker);
        setView(layout);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (dialog, which) -> onDateTimeSet());
    }

    public void setMode(@NonNull Mode mode) {
        mMode = mode;
        mTimePicker.setVisibility(mode == Mode.DATE_TIME ? View.VISIBLE : View.GONE);
    }

    public void setOnDateTimeSetListener(@Nullable OnDateTimeSetListener dateTimeSetListener) {
        mDateTimeSetListener = dateTimeSetListener;
    }

    private void onDateTimeSet() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        if (mMode == Mode.DATE_TIME) {
            calendar.set(Calendar.HOUR_OF_DAY, mTimePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, mTimePicker.getCurrentMinute());
        }
        Date date = calendar.getTime();
        String itemFormat = new SimpleDateFormat(mMode == Mode.DATE_TIME ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.getDefault()).format(date);
        String moreFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
        if (mDateTimeSetListener != null) {
            mDateTimeSetListener.onDateSet(mDatePicker, date, date, itemFormat, moreFormat);
        }
    }

    public interface OnDateTimeSetListener {
        /**
         * @param view       the date picker
         * @param date       the picked moment (day and time of day)
         * @param time       the same moment, for the time of day
         * @param itemFormat the moment as text in the dialog's mode ("yyyy-MM-dd HH:mm" or
         *                   "yyyy-MM-dd")
         * @param moreFormat the moment as "yyyy-MM-dd HH:mm:ss"
         */
        void onDateSet(DatePicker view, Date date, Date time, String itemFormat, String moreFormat);
    }
}
