/*
 * Distributor-side variant of the employee chooser. It loads employee groups filtered by the
 * search text, but a tapped employee opens that employee's customer list instead of being returned
 * to the caller.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.galnotra.app.dcontrolsales.activity.CustomListActivity;
import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.List;

import rx.Observer;
import rx.Subscriber;

public class ChooseDistributorEmployeeFragment extends ChooseEmployeeFragment {

    @Override
    @NonNull
    protected Subscriber<List<EmployeeGroup>> request(@Nullable IContext context, Observer<List<EmployeeGroup>> requestCaller) {
        return HttpMethods.getDistributorEmployees(context, mBdSearchview.getQuery().toString(), requestCaller);
    }

    @Override
    public void onItemClick(EmployeeGroup employeeGroup, Employee employee) {
        Bundle bundle = new Bundle();
        // These are the same keys, employeeId and title, that CustomFragment uses when it opens
        // CustomListActivity for a chosen employee.
        bundle.putString("employeeId", employee.getEmployeeId());
        bundle.putString("title", employee.getEmployeeName());
        startActivity(CustomListActivity.class, bundle);
    }
}
