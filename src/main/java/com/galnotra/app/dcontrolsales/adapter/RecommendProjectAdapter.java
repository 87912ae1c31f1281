/*
 * Supplies the row view for a list of Estate entries by creating a RecommendProjectViewHolder for
 * each row. All other adapter behaviour is inherited from the library ArrayAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.RecommendProjectViewHolder;
import com.galnotra.app.dcontrolsales.entity.Estate;

public class RecommendProjectAdapter extends ArrayAdapter<Estate, RecommendProjectViewHolder> {

    @NonNull
    @Override
    public RecommendProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row uses the same holder.
        return new RecommendProjectViewHolder(parent);
    }
}
