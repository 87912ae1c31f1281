/*
 * Adapter that lists Estate items, building one EstateViewHolder per row from the parent view
 * alone; it has no fields and relies on ArrayAdapter for storage.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.EstateViewHolder;
import com.galnotra.app.dcontrolsales.entity.Estate;

public class EstateAdapter extends ArrayAdapter<Estate, EstateViewHolder> {

    @NonNull
    @Override
    public EstateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EstateViewHolder(parent);
    }
}
