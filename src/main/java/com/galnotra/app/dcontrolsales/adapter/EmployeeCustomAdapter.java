/*
 * Adapter that lists Custom items, each row an EmployeeCustomViewHolder built from the parent view
 * alone, with no fields of its own; storage and binding are inherited from ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.EmployeeCustomViewHolder;
import com.galnotra.app.dcontrolsales.entity.Custom;

/**
 * 管理员工时 员工下的客户列表适配器
 */

public class EmployeeCustomAdapter extends ArrayAdapter<Custom, EmployeeCustomViewHolder> {

    @NonNull
    @Override
    public EmployeeCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmployeeCustomViewHolder(parent);
    }
}
