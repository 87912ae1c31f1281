/*
 * Expandable adapter of EmployeeCustomGroup entries that builds each
 * ProjectEmployeeCustomGroupStatisticsViewHolder from only the parent view; grouping and expansion
 * come from the inherited ExpandableAdapter, and the class adds no state.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ExpandableAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ProjectEmployeeCustomGroupStatisticsViewHolder;
import com.galnotra.app.dcontrolsales.entity.EmployeeCustomGroup;

/**
 * 管理员工时 员工下项目的联系人统计页面 列表适配器
 */

public class ProjectEmployeeCustomGroupStatisticsAdapter extends ExpandableAdapter<EmployeeCustomGroup, ProjectEmployeeCustomGroupStatisticsViewHolder> {

    @NonNull
    @Override
    public ProjectEmployeeCustomGroupStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every view type gets the same holder class.
        return new ProjectEmployeeCustomGroupStatisticsViewHolder(parent);
    }

}
