/*
 * Shows Message entries from the base library, with each row built by a ToVisitViewHolder. Only
 * holder creation is defined here, and it ignores the view type.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.solrotro.baselibrary.entity.Message;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ToVisitViewHolder;

public class ToVisitAdapter extends ArrayAdapter<Message, ToVisitViewHolder> {

    @NonNull
    @Override
    public ToVisitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToVisitViewHolder(parent);
    }
}
