/*
 * Lists employee groups that match the search box and returns the tapped employee together with
 * its group. Each text change reloads the list through request, which sends the current query. A
 * tap in the adapter reaches onItemClick, which puts both objects in the result and finishes.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseListActivity;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.ChooseEmployeeGroupAdapter;
import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;
import com.galnotra.app.dcontrolsales.impl.OnChooseEmployeeImpl;

import java.util.List;

import rx.Observer;
import rx.Subscriber;

public class ChooseEmployeeActivity
        extends BaseListActivity<EmployeeGroup>
        implements SearchView.OnQueryTextListener, OnChooseEmployeeImpl {

    @BindView(R.id.bd_searchview)
    SearchView mBdSearchview;

    private ChooseEmployeeGroupAdapter mEmployeeGroupAdapter;

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        // The adapter receives the activity as its OnChooseEmployeeImpl, which is how taps reach
        // onItemClick.
        mEmployeeGroupAdapter = new ChooseEmployeeGroupAdapter(this);
    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        // Keeps the search field expanded and hides the submit button, since searching happens
        // while typing.
        mBdSearchview.setIconifiedByDefault(false);
        mBdSearchview.setOnQueryTextListener(this);
        mBdSearchview.setSubmitButtonEnabled(false);
        mBdSearchview.setQueryHint(getString(R.string.hint_please_input_employee_name));
        setAdapter(mEmployeeGroupAdapter);
        // The first load runs with an empty query.
        onRefresh();
    }

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        return ActionBarLayout.create(R.layout.activity_choose_employee);
    }

    @NonNull
    @Override
    protected Subscriber<List<EmployeeGroup>> request(@Nullable IContext context, Observer<List<EmployeeGroup>> callback) {
        // Reads the query when the request is made, so every refresh uses the text currently
        // shown.
        return HttpMethods.getDistributorEmployees(context, mBdSearchview.getQuery().toString(), callback);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke starts a new load; returning true tells the SearchView the change has
        // been handled.
        onRefresh(null);
        return true;
    }

    @Override
    public void onItemClick(EmployeeGroup employeeGroup, Employee employee) {
        Intent intent = new Intent();
        intent.putExtra("employeeGroup", employeeGroup);
        intent.putExtra("employee", employee);
        setResult(RESULT_OK, intent);
        finish();
    }
}
