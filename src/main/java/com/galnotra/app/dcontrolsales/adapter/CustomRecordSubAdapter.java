/*
 * Adapter that lists SubCustomRecord items with one CustomRecordSubViewHolder per row, built from
 * only the parent view; it keeps no fields and leaves storage and updates to ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.CustomRecordSubViewHolder;
import com.galnotra.app.dcontrolsales.entity.SubCustomRecord;

public class CustomRecordSubAdapter extends ArrayAdapter<SubCustomRecord, CustomRecordSubViewHolder> {

    @NonNull
    @Override
    public CustomRecordSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomRecordSubViewHolder(parent);
    }
}
