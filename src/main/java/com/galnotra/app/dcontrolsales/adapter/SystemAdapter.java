/*
 * Lists SystemType values, with each row shown by a SystemViewHolder. Only the holder creation is
 * defined here; the rest comes from the library ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.SystemViewHolder;
import com.galnotra.app.dcontrolsales.enums.SystemType;

public class SystemAdapter extends ArrayAdapter<SystemType, SystemViewHolder> {

    @NonNull
    @Override
    public SystemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SystemViewHolder(parent);
    }
}
