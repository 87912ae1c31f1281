/*
 * Adapter for Custom rows whose two display flags are fixed at construction and copied into every
 * CustomViewHolder, so all rows of one adapter share the same settings.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.CustomViewHolder;
import com.galnotra.app.dcontrolsales.entity.Custom;

/**
 * 客户管理、权限管理 Adapter
 */
public class CustomAdapter extends ArrayAdapter<Custom, CustomViewHolder> {

    // 是否显示电话号码
    private final boolean hasCellphone;
    // 是否管理自己的客户
    private final boolean isCurrentEmployee;

    /**
     * Both flags are final, so a different combination needs a new adapter.
     */
    public CustomAdapter(boolean hasCellphone, boolean isCurrentEmployee) {
        this.hasCellphone = hasCellphone;
        this.isCurrentEmployee = isCurrentEmployee;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomViewHolder(parent, hasCellphone, isCurrentEmployee);
    }
}
