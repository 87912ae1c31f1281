/*
 * Displays SaleTeamEmployee entries, with every row made by a
 * TakeVisitSaleTeamEmployeeStatisticsViewHolder. The viewType argument is not consulted, so the
 * list has a single row layout and inherits everything else from ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.TakeVisitSaleTeamEmployeeStatisticsViewHolder;
import com.galnotra.app.dcontrolsales.entity.SaleTeamEmployee;

public class TakeVisitSaleTeamEmployeeStatisticsAdapter extends ArrayAdapter<SaleTeamEmployee, TakeVisitSaleTeamEmployeeStatisticsViewHolder> {

    @NonNull
    @Override
    public TakeVisitSaleTeamEmployeeStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TakeVisitSaleTeamEmployeeStatisticsViewHolder(parent);
    }
}
