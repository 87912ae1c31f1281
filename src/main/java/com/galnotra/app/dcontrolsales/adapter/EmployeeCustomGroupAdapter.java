/*
 * Adapter for CustomGroup rows that hands each EmployeeCustomGroupViewHolder a final flag, set at
 * construction, and an optional click listener that can be replaced later; the sort-type value is
 * inherited.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.galnotra.app.dcontrolsales.adapter.viewholder.EmployeeCustomGroupViewHolder;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

/**
 * 联系人管理、权限管理 Adapter
 */

public class EmployeeCustomGroupAdapter extends BaseCustomListAdapter<CustomGroup, EmployeeCustomGroupViewHolder> {

    // 是否管理自己的客户
    private final boolean isCurrentEmployee;
    @Nullable
    private OnItemClickListener mItemClickListener;

    public EmployeeCustomGroupAdapter(boolean isCurrentEmployee) {
        this.isCurrentEmployee = isCurrentEmployee;
    }

    @NonNull
    @Override
    public EmployeeCustomGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener passed here is whatever was set when the holder is created, and it may be
        // null.
        return new EmployeeCustomGroupViewHolder(parent, mItemClickListener, isCurrentEmployee);
    }

    public void setOnChildItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
        // Holders created before this call were given the earlier listener value.
        notifyDataSetChanged();
    }
}
