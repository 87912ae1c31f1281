/*
 * Adapter that lists base-library Message entries, with one EmployeeTurnoverViewHolder per row
 * built from just the parent view; list storage and change handling are left to ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.solrotro.baselibrary.entity.Message;
import com.galnotra.app.dcontrolsales.adapter.viewholder.EmployeeTurnoverViewHolder;

public class EmployeeTurnoverAdapter extends ArrayAdapter<Message, EmployeeTurnoverViewHolder> {

    @NonNull
    @Override
    public EmployeeTurnoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmployeeTurnoverViewHolder(parent);
    }
}
