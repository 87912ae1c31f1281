// Stand-in for com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.adapter.viewholder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemLongClickListener;

import net.tellarel.app.library.adapter.IArrayAdapter;

/**
 * A row of an ArrayAdapter: inflates its layout into the list and binds its ButterKnife fields.
 * onBindDatas makes a tap or long press of the row reach the adapter's item listeners.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public BaseViewHolder(@LayoutRes int layoutResId, @NonNull ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @NonNull
    public Context getContext() {
        return itemView.getContext();
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    /**
     * The view of the row with that id, or null.
     */
    public <T extends View> T findById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    /**
     * Inflates a layout with parent's layout params, without adding it to parent.
     */
    public View inflate(@LayoutRes int layoutResId, @NonNull ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * Shows the item at position; this base wires the row's taps and long presses, then calls
     * onBindDatas(position).
     */
    @CallSuper
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        itemView.setOnClickListener(v -> {
            int p = getAdapterPosition();
            OnItemClickListener listener = adapter instanceof ArrayAdapter
                    ? ((ArrayAdapter<?, ?>) adapter).getOnItemClickListener() : null;
            if (listener != null && p != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapter, v, p, adapter.getItemId(p));
            }
        });
        itemView.setOnLongClickListener(v -> {
            int p = getAdapterPosition();
            OnItemLongClickListener listener = adapter instanceof ArrayAdapter
                    ? ((ArrayAdapter<?, ?>) adapter).getOnItemLongClickListener() : null;
            return listener != null && p != RecyclerView.NO_POSITION
                    && listener.onItemLongClick(adapter, v, p, adapter.getItemId(p));
        });
        onBindDatas(position);
    }

    /**
     * Shows the item at position, for rows that read it from their own adapter.
     */
    public void onBindDatas(int position) {

    }
}
