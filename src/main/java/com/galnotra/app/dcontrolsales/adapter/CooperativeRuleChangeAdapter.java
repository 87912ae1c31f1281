/*
 * Adapter that lists Message entries from the base library, one CooperativeRuleChangeViewHolder
 * per row built from the parent view only; list storage and update logic stay in the inherited
 * ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.solrotro.baselibrary.entity.Message;
import com.galnotra.app.dcontrolsales.adapter.viewholder.CooperativeRuleChangeViewHolder;

public class CooperativeRuleChangeAdapter extends ArrayAdapter<Message, CooperativeRuleChangeViewHolder> {

    @NonNull
    @Override
    public CooperativeRuleChangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CooperativeRuleChangeViewHolder(parent);
    }
}
