/*
 * Extends the customer group row to also show the group's customers in a nested list, using a
 * fresh EmployeeCustomAdapter filled on every bind. If no item listener was supplied, a click on a
 * nested customer is passed on as a click on the whole group row.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.galnotra.app.dcontrolsales.adapter.EmployeeCustomAdapter;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

import net.tellarel.app.library.adapter.IArrayAdapter;

/**
 * 销售的分组列表Holder
 */
public class EmployeeCustomGroupViewHolder extends CustomGroupViewHolder {
    /**
     * Stays null when the layout-id constructor is used, which turns on the fallback in
     * onBindDatas.
     */
    @Nullable private OnItemClickListener mItemClickListener;

    public EmployeeCustomGroupViewHolder(@NonNull ViewGroup parent,
                                         @Nullable OnItemClickListener listener,
                                         boolean isCurrentEmployee) {
        super(parent, false, isCurrentEmployee);

        mItemClickListener = listener;
    }

    /**
     * This constructor takes a custom layout and never sets the item listener.
     */
    EmployeeCustomGroupViewHolder(int layoutResId,
                                  @NonNull ViewGroup parent,
                                  boolean isCurrentEmployee) {
        super(layoutResId, parent, false, isCurrentEmployee);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        CustomGroup group = (CustomGroup) adapter.getItem(position);

        // A new adapter is created on each bind, so no customer list carries over from a previous
        // group.
        EmployeeCustomAdapter customAdapter = new EmployeeCustomAdapter();
        customAdapter.set(group.getCustoms());
        customAdapter.setOnItemClickListener(mItemClickListener);
        // Without a listener, a customer click performs a click on the group row itself, so
        // whatever handles the row click also handles it.
        if (mItemClickListener == null) {
            customAdapter.setOnItemClickListener((a, v, p, t) -> itemView.performClick());
        }

        mRvCustom.setAdapter(customAdapter);
    }
}
