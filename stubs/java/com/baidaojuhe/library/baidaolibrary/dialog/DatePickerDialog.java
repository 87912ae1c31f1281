/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.dialog.DatePickerDialog of the baidao
 * library, which no registry serves. Written from its callers in this project.
 */
package com.baidaojuhe.library.baidaolibrary.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;

import com.baidaojuhe.library.baidaolibrary.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A choose dialog holding a date picker. Confirm closes it and hands the picked year, month
 * (0-based, as {@link Calendar}) and day to the listener.
 */
public class DatePickerDialog extends ChooseDialog {

    private final DatePicker mDatePicker;
    @Nullable
    private OnDateChangedListener mDateChangedListener;

    public DatePickerDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.bd_widget_dialog_date_picker);
        mDatePicker = findViewById(R.id.bd_date_picker);
    }

    /**
     * Shows the given date in the picker; a null date leaves the picker as it is.
     */
    public void updateDate(@Nullable Date date) {
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    /**
     * The start of the given day (month 0-based).
     */
    @NonNull
    public Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    @Override
    public void onConfirm(View view) {
        super.onConfirm(view);
        if (mDateChangedListener != null) {
            mDateChangedListener.onDateChanged(this, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
    }

    public void setOnDateChangedListener(@Nullable OnDateChangedListener dateChangedListener) {
        mDateChangedListener = dateChangedListener;
    }

    public interface OnDateChangedListener {
        void onDateChanged(DatePickerDialog dialog, int year, int month, int day);
    }
}
