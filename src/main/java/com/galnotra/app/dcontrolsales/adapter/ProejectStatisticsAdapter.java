/*
 * Adapter that lists ProjectStatistics items, one ProejectStatisticsViewHolder per row built from
 * the parent view alone; it keeps no fields and inherits storage and updates from ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ProejectStatisticsViewHolder;
import com.galnotra.app.dcontrolsales.entity.ProjectStatistics;

public class ProejectStatisticsAdapter extends ArrayAdapter<ProjectStatistics, ProejectStatisticsViewHolder> {

    @NonNull
    @Override
    public ProejectStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProejectStatisticsViewHolder(parent);
    }
}
