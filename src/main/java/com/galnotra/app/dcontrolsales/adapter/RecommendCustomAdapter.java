/*
 * Adapter that lists RecommendCustom items with one RecommendCustomViewHolder per row, built from
 * the parent view alone; it keeps no fields and relies on ArrayAdapter for storage and updates.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.RecommendCustomViewHolder;
import com.galnotra.app.dcontrolsales.entity.RecommendCustom;

public class RecommendCustomAdapter extends ArrayAdapter<RecommendCustom, RecommendCustomViewHolder> {

    @NonNull
    @Override
    public RecommendCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendCustomViewHolder(parent);
    }
}
