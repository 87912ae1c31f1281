/*
 * Adapter for Employee rows of one EmployeeGroup: the group, fixed at construction, and a chooser
 * callback, set later, are both handed to every ChooseEmployeeViewHolder it creates.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.ChooseEmployeeViewHolder;
import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.impl.OnChooseEmployeeImpl;

public class ChooseEmployeeAdapter extends ArrayAdapter<Employee, ChooseEmployeeViewHolder> {

    @NonNull
    private EmployeeGroup mEmployeeGroup;
    /**
     * Null until setOnChooseEmployeeImpl is called.
     */
    private OnChooseEmployeeImpl mChooseEmployee;

    public ChooseEmployeeAdapter(@NonNull EmployeeGroup employeeGroup) {
        this.mEmployeeGroup = employeeGroup;
    }

    public void setOnChooseEmployeeImpl(OnChooseEmployeeImpl onChooseEmployee) {
        this.mChooseEmployee = onChooseEmployee;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChooseEmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders capture both references when they are built, so set the chooser before rows are
        // first created; holders made earlier keep the value they were given.
        return new ChooseEmployeeViewHolder(parent, mEmployeeGroup, mChooseEmployee);
    }
}
