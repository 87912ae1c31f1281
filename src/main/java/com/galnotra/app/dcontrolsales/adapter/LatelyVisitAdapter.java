/*
 * Adapter that lists LatelyVisit items, each row backed by a LatelyVisitViewHolder made from the
 * parent view only; item storage and updates come from the inherited ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.LatelyVisitViewHolder;
import com.galnotra.app.dcontrolsales.entity.LatelyVisit;

public class LatelyVisitAdapter extends ArrayAdapter<LatelyVisit, LatelyVisitViewHolder> {

    @NonNull
    @Override
    public LatelyVisitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LatelyVisitViewHolder(parent);
    }
}
