/*
 * Adapter that shows a list of Custom items, creating one ChooseCustomViewHolder per row with no
 * extra state; item storage and binding come from the inherited ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ChooseCustomViewHolder;
import com.galnotra.app.dcontrolsales.entity.Custom;

public class ChooseCustomAdapter extends ArrayAdapter<Custom, ChooseCustomViewHolder> {

    @NonNull
    @Override
    public ChooseCustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChooseCustomViewHolder(parent);
    }
}
