/*
 * Adapter that lists CustomRecord items, giving each row a CustomRecordViewHolder made from the
 * parent view alone; item storage and updates come from the inherited ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.CustomRecordViewHolder;
import com.galnotra.app.dcontrolsales.entity.CustomRecord;

public class CustomRecordAdapter extends ArrayAdapter<CustomRecord, CustomRecordViewHolder> {

    @NonNull
    @Override
    public CustomRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomRecordViewHolder(parent);
    }
}
