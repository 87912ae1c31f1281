/*
 * Adapter for CustomGroup rows: the two final flags given at construction go into each
 * CustomGroupViewHolder, and the sort-type value is inherited from BaseCustomListAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.galnotra.app.dcontrolsales.adapter.viewholder.CustomGroupViewHolder;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

/**
 * 联系人管理、权限管理 Adapter
 */

public class CustomGroupAdapter extends BaseCustomListAdapter<CustomGroup, CustomGroupViewHolder> {

    // 是否显示电话号码
    private final boolean hasCellphone;
    // 是否管理自己的客户
    private final boolean isCurrentEmployee;

    public CustomGroupAdapter(boolean hasCellphone, boolean isCurrentEmployee) {
        this.hasCellphone = hasCellphone;
        this.isCurrentEmployee = isCurrentEmployee;
    }

    @NonNull
    @Override
    public CustomGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder gets the same pair of flags; only the sort type can change after
        // construction.
        return new CustomGroupViewHolder(parent, hasCellphone, isCurrentEmployee);
    }
}
