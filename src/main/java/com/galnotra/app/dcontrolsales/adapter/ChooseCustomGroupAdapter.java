/*
 * Adapter for CustomGroup rows that forwards an optional child-item click listener into each
 * ChooseCustomGroupViewHolder it creates, and inherits the sort-type value from
 * BaseCustomListAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ChooseCustomGroupViewHolder;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

public class ChooseCustomGroupAdapter extends BaseCustomListAdapter<CustomGroup, ChooseCustomGroupViewHolder> {

    @Nullable
    private OnItemClickListener mChildItemClickListener;

    @NonNull
    @Override
    public ChooseCustomGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read when the holder is built, so it is null here if the setter has not
        // been called first.
        return new ChooseCustomGroupViewHolder(parent, mChildItemClickListener);
    }

    public void setOnChildItemClickListener(OnItemClickListener onChildItemClickListener) {
        this.mChildItemClickListener = onChildItemClickListener;
        // Any holder already created was given the listener value current at its creation time.
        notifyDataSetChanged();
    }
}
