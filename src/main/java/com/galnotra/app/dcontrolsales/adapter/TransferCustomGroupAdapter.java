/*
 * Lists CustomGroup entries through the app's BaseCustomListAdapter. A single flag given at
 * construction is handed to every TransferCustomGroupViewHolder it creates, so all rows of one
 * adapter share it.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.galnotra.app.dcontrolsales.adapter.viewholder.TransferCustomGroupViewHolder;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

public class TransferCustomGroupAdapter extends BaseCustomListAdapter<CustomGroup, TransferCustomGroupViewHolder> {

    /**
     * The flag is fixed for the adapter's lifetime; a different value needs a new adapter.
     */
    private final boolean isCurrentEmployee;

    public TransferCustomGroupAdapter(boolean isCurrentEmployee) {
        this.isCurrentEmployee = isCurrentEmployee;
    }

    @NonNull
    @Override
    public TransferCustomGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransferCustomGroupViewHolder(parent, isCurrentEmployee);
    }
}
