/*
 * Expandable adapter of EmployeeGroup entries that passes one chooser callback, fixed at
 * construction, into every ChooseEmployeeGroupViewHolder it creates; grouping and expansion come
 * from the inherited ExpandableAdapter.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ExpandableAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ChooseEmployeeGroupViewHolder;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.impl.OnChooseEmployeeImpl;

public class ChooseEmployeeGroupAdapter extends ExpandableAdapter<EmployeeGroup, ChooseEmployeeGroupViewHolder> {

    private OnChooseEmployeeImpl mChooseEmployee;

    public ChooseEmployeeGroupAdapter(OnChooseEmployeeImpl onChooseEmployee) {
        this.mChooseEmployee = onChooseEmployee;
    }

    @NonNull
    @Override
    public ChooseEmployeeGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All group rows share the same callback instance, and it is not null-checked.
        return new ChooseEmployeeGroupViewHolder(parent, mChooseEmployee);
    }
}
