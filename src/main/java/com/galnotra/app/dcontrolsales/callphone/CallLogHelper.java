/*
 * Reads the newest entry from the device call log and returns it as a small value object.
 * getFirstCallLog checks READ_CALL_LOG at run time and queries the call log provider for five
 * columns, sorted so the latest call comes first. It copies number, cached name, type, duration
 * and date from the first row into an ICallLog and closes the cursor. It returns null when
 * permission is missing, the provider returns no cursor, or the log has no rows.
 */
package com.galnotra.app.dcontrolsales.callphone;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.galnotra.app.dcontrolsales.R;

import java.util.Date;

public class CallLogHelper {

    /**
     * 定义查询游标中包含的数据列或是用于select中的字段
     */
    private static final String[] PROJECTION = {
            CallLog.Calls.NUMBER,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
    };

    /**
     * 读取最近一条通话记录
     *
     * @param context context
     */
    @Nullable
    @RequiresPermission(Manifest.permission.READ_CALL_LOG)
    public static ICallLog getFirstCallLog(@NonNull Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // The annotation only warns at compile time, so the permission is checked again here;
        // without it the query would throw a SecurityException.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            ToastCompat.showText(R.string.prompt_no_operation_permissions);
            return null;
        }
        // DEFAULT_SORT_ORDER orders by date descending, so moveToFirst lands on the most recent
        // call.
        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, PROJECTION, null, null,
                CallLog.Calls.DEFAULT_SORT_ORDER);

        if (cursor == null) {
            return null;
        }
        // 通话记录为空
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        // getColumnIndex finds every column because each one is listed in PROJECTION.
        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
        int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
        // DURATION is stored in seconds; for example 42 means a 42-second call.
        long duration = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
        // DATE holds milliseconds since the epoch, read as text and parsed, so the resulting Date
        // is the call's start time.
        long date = Long.parseLong(cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE)));
        cursor.close();
        return new ICallLog(type, duration, new Date(date), number, name);
    }

    /**
     * Immutable snapshot of one call log row; the fields are set only by the constructor.
     */
    public static class ICallLog {

        private int type;
        private long duration;
        private Date date;
        private String number;
        private String name;

        ICallLog(int type, long duration, Date date, String number, String name) {
            this.type = type;
            this.duration = duration;
            this.date = date;
            this.number = number;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public long getDuration() {
            return duration;
        }

        public Date getDate() {
            return date;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        /**
         * True only for calls the log marks as missed; outgoing and answered incoming calls give
         * false.
         */
        public boolean isMissed() {
            return type == CallLog.Calls.MISSED_TYPE;
        }
    }
}
