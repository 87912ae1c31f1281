/*
 * Backs a list of Estate entries with ResidentConfirmViewHolder rows. Only the holder creation is
 * defined here, and it ignores the view type, so every row looks the same.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ResidentConfirmViewHolder;
import com.galnotra.app.dcontrolsales.entity.Estate;

public class ResidentConfirmAdapter extends ArrayAdapter<Estate, ResidentConfirmViewHolder> {

    @NonNull
    @Override
    public ResidentConfirmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResidentConfirmViewHolder(parent);
    }
}
