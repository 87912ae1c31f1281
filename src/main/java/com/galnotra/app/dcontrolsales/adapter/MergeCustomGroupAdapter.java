/*
 * Adapter for CustomGroup rows that passes one final flag, chosen at construction, into every
 * MergeCustomGroupViewHolder; the sort-type value comes from BaseCustomListAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.galnotra.app.dcontrolsales.adapter.viewholder.MergeCustomGroupViewHolder;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

public class MergeCustomGroupAdapter extends BaseCustomListAdapter<CustomGroup, MergeCustomGroupViewHolder> {

    /**
     * Fixed for the adapter's life, so the same value reaches every row.
     */
    private final boolean isCurrentEmployee;

    public MergeCustomGroupAdapter(boolean isCurrentEmployee) {
        this.isCurrentEmployee = isCurrentEmployee;
    }

    @NonNull
    @Override
    public MergeCustomGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MergeCustomGroupViewHolder(parent, isCurrentEmployee);
    }
}
