/*
 * Backs a flat list of TakeVisitSaleTeam entries. Each row is created as a
 * TakeVisitStatisticsViewHolder regardless of view type, and the rest is inherited from the
 * library ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.TakeVisitStatisticsViewHolder;
import com.galnotra.app.dcontrolsales.entity.TakeVisitSaleTeam;

public class TakeVisitStatisticsAdapter extends ArrayAdapter<TakeVisitSaleTeam, TakeVisitStatisticsViewHolder> {

    @NonNull
    @Override
    public TakeVisitStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TakeVisitStatisticsViewHolder(parent);
    }
}
