/*
 * Shows SaleTeamEmployeeCustom entries through the library ExpandableAdapter rather than a flat
 * ArrayAdapter. Each row is built by TakeVisitEmployeeCustomGroupStatisticsViewHolder, whatever
 * view type the list asks for, and all expand and collapse behaviour is inherited.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ExpandableAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.TakeVisitEmployeeCustomGroupStatisticsViewHolder;
import com.galnotra.app.dcontrolsales.entity.SaleTeamEmployeeCustom;

public class TakeVisitEmployeeCustomGroupStatisticsAdapter extends ExpandableAdapter<SaleTeamEmployeeCustom, TakeVisitEmployeeCustomGroupStatisticsViewHolder> {

    @NonNull
    @Override
    public TakeVisitEmployeeCustomGroupStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TakeVisitEmployeeCustomGroupStatisticsViewHolder(parent);
    }
}
