/*
 * Adapter that lists Estate items, each row backed by a CooperationProjectViewHolder built from
 * just the parent view; it holds no state beyond what ArrayAdapter keeps.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.CooperationProjectViewHolder;
import com.galnotra.app.dcontrolsales.entity.Estate;

public class CooperationProjectAdapter extends ArrayAdapter<Estate, CooperationProjectViewHolder> {

    @NonNull
    @Override
    public CooperationProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CooperationProjectViewHolder(parent);
    }
}
