/*
 * Adapter that lists CustomDetail items, building a plain ChooseGroupCustomViewHolder for each row
 * from the parent view alone; storage and binding are inherited from ArrayAdapter and no other
 * state is kept.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ChooseGroupCustomViewHolder;
import com.galnotra.app.dcontrolsales.entity.CustomDetail;

public class ChooseGroupCustomAdapter extends ArrayAdapter<CustomDetail, ChooseGroupCustomViewHolder> {

    @NonNull
    @Override
    public ChooseGroupCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChooseGroupCustomViewHolder(parent);
    }
}
