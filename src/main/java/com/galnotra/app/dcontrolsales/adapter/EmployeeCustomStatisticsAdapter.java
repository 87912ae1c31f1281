/*
 * Adapter that lists EmployeeCustom entries, making an EmployeeCustomStatisticsViewHolder for each
 * row from the parent view only; it holds no state, so what is shown depends on the items and the
 * holder's binding.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.EmployeeCustomStatisticsViewHolder;
import com.galnotra.app.dcontrolsales.entity.EmployeeCustom;

/**
 * 管理员工时 员工下项目的客户统计页面 列表适配器
 */

public class EmployeeCustomStatisticsAdapter extends ArrayAdapter<EmployeeCustom, EmployeeCustomStatisticsViewHolder> {

    @NonNull
    @Override
    public EmployeeCustomStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmployeeCustomStatisticsViewHolder(parent);
    }
}
