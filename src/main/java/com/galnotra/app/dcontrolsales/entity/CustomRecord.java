/*
 * Groups flat SubCustomRecord entries by date into CustomRecord objects for display. Each
 * CustomRecord holds a formatted date string and its entries, sorted in their natural order. The
 * list of records is sorted by that string in reverse.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.support.annotation.NonNull;

import com.annimon.stream.Stream;
import com.solrotro.baselibrary.compat.DateFormatCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The natural ordering is reversed: compareTo compares the other record's date to this one's.
 * Collections.sort therefore puts the lexicographically greater date string first.
 */
public class CustomRecord implements Comparable<CustomRecord> {

    private String date;
    private List<? extends SubCustomRecord> subCustomRecords;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<? extends SubCustomRecord> getSubCustomRecords() {
        return subCustomRecords;
    }

    public void setSubCustomRecords(List<? extends SubCustomRecord> subCustomRecords) {
        this.subCustomRecords = subCustomRecords;
    }

    @Override
    public int compareTo(@NonNull CustomRecord o) {
        return o.getDate().compareTo(getDate());
    }

    /**
     * The input is sorted first, so the LinkedHashMap keeps groups in the order their first entry
     * appears. Keys are compared with Date.equals, which means by exact millisecond value. Each
     * group's date is formatted with DateFormatCompat.formatYMD, and its entries are sorted again
     * before the whole list is sorted by date string.
     */
    public static List<CustomRecord> convert(List<? extends SubCustomRecord> subCustomRecords) {
        Map<Date, List<SubCustomRecord>> map = new LinkedHashMap<>();
        Stream.of(subCustomRecords)
                .sorted()
                .forEach(sub -> {
                    Date date = sub.getDate();
                    List<SubCustomRecord> subs = map.get(date);
                    if (subs == null) {
                        subs = new ArrayList<>();
                    }
                    subs.add(sub);
                    map.put(date, subs);
                });
        List<CustomRecord> customRecordList = new ArrayList<>();
        Stream.of(map)
                .forEach(entry -> {
                    Date date = entry.getKey();
                    List<SubCustomRecord> subs = entry.getValue();
                    CustomRecord customRecord = new CustomRecord();
                    customRecord.setDate(DateFormatCompat.formatYMD(date).toString());
                    customRecord.setSubCustomRecords(subs);
                    // Sorting the list after setting it still works because the record holds the
                    // same list object.
                    Collections.sort(subs);
                    customRecordList.add(customRecord);
                });
        Collections.sort(customRecordList);
        return customRecordList;
    }
}
