/*
 * Supplies the heading and the child list for one expandable sales-team section of an
 * employee-picking list, through the two hooks the expandable base holder calls with the outer
 * adapter and a position. Each child adapter is built for its own EmployeeGroup and receives the
 * choice callback given at construction.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.ExpandableViewHolder;
import com.galnotra.app.dcontrolsales.adapter.ChooseEmployeeAdapter;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.impl.OnChooseEmployeeImpl;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class ChooseEmployeeGroupViewHolder extends ExpandableViewHolder {
    /**
     * May be null; it is handed unchanged to each child adapter.
     */
    private OnChooseEmployeeImpl mChooseEmployee;

    public ChooseEmployeeGroupViewHolder(@NonNull ViewGroup parent,
                                         @Nullable OnChooseEmployeeImpl chooseEmployee) {
        super(parent);
        mChooseEmployee = chooseEmployee;
    }

    @Override
    protected String getTitle(IArrayAdapter adapter, int position) {
        return ((EmployeeGroup) adapter.getItem(position)).getSaleTeamName();
    }

    @Override
    protected ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position) {
        // A new adapter is made on each call, so its contents always match the group at this
        // position rather than an earlier one.
        EmployeeGroup group = (EmployeeGroup) adapter.getItem(position);
        ChooseEmployeeAdapter employeeAdapter = new ChooseEmployeeAdapter(group);
        employeeAdapter.set(group.getEmployees());
        // Setting the callback after the items keeps the same callback on every child adapter,
        // including when it is null.
        employeeAdapter.setOnChooseEmployeeImpl(mChooseEmployee);
        return employeeAdapter;
    }

}
