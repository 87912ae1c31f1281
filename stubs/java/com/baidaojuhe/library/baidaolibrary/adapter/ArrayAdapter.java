// Stand-in for com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemLongClickListener;

import net.tellarel.app.library.adapter.IArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Each row's BaseViewHolder binds itself in
 * onBindDatas, which also passes taps and long presses of the row to the listeners set here.
 */
public abstract class ArrayAdapter<T, VH extends BaseViewHolder> extends IArrayAdapter<T, VH> {
    private final List<T> mItems = new ArrayList<>();
    @Nullable
    private OnItemClickListener mOnItemClickListener;
    @Nullable
    private OnItemLongClickListener mOnItemLongClickListener;
    /** Whether changes notify the list at once; notifyDataSetChanged turns it back on. */
    private boolean mNotifyOnChange = true;

    public ArrayAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mNotifyOnChange = true;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * A copy of the items, in the order shown.
     */
    @NonNull
    @Override
    public List<T> getItems() {
        return new ArrayList<>(mItems);
    }

    /**
     * Replaces the items; null leaves the list empty.
     */
    public void set(@Nullable Collection<? extends T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the items; null leaves the list empty.
     */
    public void set(@Nullable T[] items) {
        set(items == null ? null : Arrays.asList(items));
    }

    public void add(T item) {
        mItems.add(item);
        if (mNotifyOnChange) {
            notifyItemInserted(mItems.size() - 1);
        }
    }

    public void remove(T item) {
        int position = mItems.indexOf(item);
        if (position < 0) {
            return;
        }
        mItems.remove(position);
        if (mNotifyOnChange) {
            notifyItemRemoved(position);
        }
    }

    public void addAll(@Nullable Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mItems.size();
        mItems.addAll(items);
        if (mNotifyOnChange) {
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void clear() {
        mItems.clear();
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Whether set, add, remove and clear notify the list at once. Off, the list is told only by
     * notifyDataSetChanged, which turns it back on.
     */
    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Nullable
    public OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }
}
