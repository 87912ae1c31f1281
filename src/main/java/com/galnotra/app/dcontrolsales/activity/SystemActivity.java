/*
 * Lists every SystemType value as a fixed menu and opens the matching screen on a tap. No server
 * is involved: request() hands the enum's values straight to the base list's observer. Only two of
 * the values lead anywhere when tapped.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.solrotro.baselibrary.activity.BaseListActivity;
import com.galnotra.app.dcontrolsales.adapter.SystemAdapter;
import com.galnotra.app.dcontrolsales.enums.SystemType;

import java.util.Arrays;
import java.util.List;

import net.tellarel.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.Subscriber;
import rx.observers.Subscribers;

/**
 * 系统
 */
public class SystemActivity extends BaseListActivity<SystemType> implements OnItemClickListener {

    /**
     * Created in onInitViews, before onInitDatas attaches it.
     */
    private SystemAdapter mSystemAdapter;

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        mSystemAdapter = new SystemAdapter();
    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        setAdapter(mSystemAdapter);
        // The load started with the content came before the adapter, and it answers at once.
        onRefresh();
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // The cast holds because the list only ever contains SystemType values from request().
        SystemType systemType = (SystemType) adapter.getItem(position);
        // Only two of the values open a screen. Any other value does nothing.
        switch (systemType){
            case EMPLOYEE_TURNOVER:
                startActivity(EmployeeTurnoverActivity.class);
                break;
            case COOPERATIVE_RULE_CHANGE:
                startActivity(CooperativeRuleChangeActivity.class);
                break;
        }
    }

    @NonNull
    @Override
    protected Subscriber<List<SystemType>> request(@Nullable IContext context, Observer<List<SystemType>> observer) {
        // The items are delivered synchronously, in enum declaration order. Nothing runs in the
        // background.
        observer.onNext(Arrays.asList(SystemType.values()));
        // An empty subscriber is returned because there is no request to track or cancel.
        return Subscribers.empty();
    }
}
