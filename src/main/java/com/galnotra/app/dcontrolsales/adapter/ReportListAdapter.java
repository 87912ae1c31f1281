/*
 * Creates a ReportListViewHolder for each row of a ReportOrder list. Everything else comes from
 * the library ArrayAdapter, and every row uses the same kind of view.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ReportListViewHolder;
import com.galnotra.app.dcontrolsales.entity.ReportOrder;

public class ReportListAdapter extends ArrayAdapter<ReportOrder, ReportListViewHolder> {

    @NonNull
    @Override
    public ReportListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportListViewHolder(parent);
    }
}
