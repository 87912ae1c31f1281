/*
 * Represents one follow-up record for a customer: text, creation time and up to three photo
 * values. It gathers the non-empty photos into a list, derives a day-level Date from the time
 * string, and orders records by their full parsed time through compareTo, using DateFormatCompat
 * for parsing and formatting.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.solrotro.baselibrary.compat.DateFormatCompat;

import java.util.Date;
import java.util.List;

public class SubCustomRecord implements Comparable<SubCustomRecord> {

    private String id;

    /**
     * 添加的文本记录
     */
    private String context;

    /**
     * 拍摄时间
     */
    private String createDateTime;

    /**
     * 回访照片1
     */
    private String recordImage1;

    /**
     * 回访照片2
     */
    private String recordImage2;

    /**
     * 回访照片3
     */
    private String recordImage3;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getRecordImage1() {
        return recordImage1;
    }

    public void setRecordImage1(String recordImage1) {
        this.recordImage1 = recordImage1;
    }

    public String getRecordImage2() {
        return recordImage2;
    }

    public void setRecordImage2(String recordImage2) {
        this.recordImage2 = recordImage2;
    }

    public String getRecordImage3() {
        return recordImage3;
    }

    public void setRecordImage3(String recordImage3) {
        this.recordImage3 = recordImage3;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    /**
     * Keeps slot order and drops null or empty values; with only recordImage2 set, the result is a
     * one-element list.
     */
    public List<String> getImages() {
        return Stream.of(recordImage1, recordImage2, recordImage3)
                .filter(s -> !TextUtils.isEmpty(s))
                .collect(Collectors.toList());
    }

    /**
     * Falls back to the current moment when the time is empty. Otherwise, formatting to
     * year-month-day and parsing back drops the time of day.
     */
    public Date getDate() {
        if (TextUtils.isEmpty(createDateTime)) {
            return new Date();
        }
        return DateFormatCompat.parseYMD(DateFormatCompat.formatYMD(createDateTime));
    }

    @Override
    public int compareTo(@NonNull SubCustomRecord subCustomRecord) {
        // If either time is null after parsing, the method returns 0 and treats the pair as equal;
        // otherwise it orders records by ascending time.
        Date date = DateFormatCompat.parse(this.getCreateDateTime());
        if (date == null) {
            return 0;
        }
        Date otherDate = DateFormatCompat.parse(subCustomRecord.getCreateDateTime());
        return otherDate == null ? 0 : date.compareTo(otherDate);
    }
}
