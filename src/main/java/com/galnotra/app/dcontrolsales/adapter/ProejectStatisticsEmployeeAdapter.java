/*
 * Adapter that lists the nested Employee type of ProjectStatisticsEmployee, making one
 * ProejectStatisticsEmployeeViewHolder per row from just the parent view; it holds no state and
 * inherits storage and binding from ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ProejectStatisticsEmployeeViewHolder;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsEmployee;

public class ProejectStatisticsEmployeeAdapter extends ArrayAdapter<ProjectStatisticsEmployee.Employee, ProejectStatisticsEmployeeViewHolder> {

    @NonNull
    @Override
    public ProejectStatisticsEmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProejectStatisticsEmployeeViewHolder(parent);
    }
}
