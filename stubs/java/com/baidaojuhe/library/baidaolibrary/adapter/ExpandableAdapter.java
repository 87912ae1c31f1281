// Stand-in for com.baidaojuhe.library.baidaolibrary.adapter.ExpandableAdapter (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.ExpandableViewHolder;

import java.util.Collection;

/**
 * An ArrayAdapter whose rows (ExpandableViewHolder) each open and close a nested list. Rows start
 * closed; tapping a row's title opens or closes it. Setting new items closes all rows.
 */
public abstract class ExpandableAdapter<T, VH extends ExpandableViewHolder> extends ArrayAdapter<T, VH> {
    private final SparseBooleanArray mExpanded = new SparseBooleanArray();

    public boolean isExpanded(int position) {
        return mExpanded.get(position, false);
    }

    public void setExpanded(int position, boolean expanded) {
        mExpanded.put(position, expanded);
        notifyItemChanged(position);
    }

    @Override
    public void set(@Nullable Collection<? extends T> items) {
        mExpanded.clear();
        super.set(items);
    }

    @Override
    public void clear() {
        mExpanded.clear();
        super.clear();
    }
}
