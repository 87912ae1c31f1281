/*
 * Stand-in for net.tellarel.app.library.adapter.IArrayAdapter of the tellarel library, which no
 * registry serves. Written from its callers in this project.
 */
package net.tellarel.app.library.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Base of the list adapters: a RecyclerView adapter over a list of items of type T, bound by
 * view holders of type VH. Subclasses keep the items.
 */
public abstract class IArrayAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * @return the item shown at position
     */
    public abstract T getItem(int position);

    /**
     * @return the items in the order they are shown
     */
    public abstract List<T> getItems();
}
