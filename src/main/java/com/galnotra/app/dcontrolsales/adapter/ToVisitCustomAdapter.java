/*
 * Lists ToVisitCustom entries, with every row made by a ToVisitCustomViewHolder. The rest of the
 * adapter behaviour comes from the library ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ToVisitCustomViewHolder;
import com.galnotra.app.dcontrolsales.entity.ToVisitCustom;

public class ToVisitCustomAdapter extends ArrayAdapter<ToVisitCustom, ToVisitCustomViewHolder> {

    @NonNull
    @Override
    public ToVisitCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToVisitCustomViewHolder(parent);
    }
}
