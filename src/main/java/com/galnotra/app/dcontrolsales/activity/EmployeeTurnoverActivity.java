/*
 * Lists, page by page, the employee-leave messages addressed to the current distributor employee,
 * shown through EmployeeTurnoverAdapter. BaseListLoadMoreActivity calls request with a page number
 * and a callback, and this activity forwards those to HttpMethods.getMessages with
 * MessageType.EMPLOYEE_LEAVE. The list reloads from the start when an EmployeeTurnover event is
 * posted on the default EventBus and when onRefreshUI is called. The adapter field is set in
 * onInitViews and handed to setAdapter in onInitDatas, so it is non-null there only if onInitViews
 * runs first.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseListLoadMoreActivity;
import com.solrotro.baselibrary.entity.Message;
import com.solrotro.baselibrary.enums.MessageType;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.EmployeeTurnoverAdapter;
import com.galnotra.app.dcontrolsales.entity.EmployeeTurnover;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import me.box.retrofit.entity.PageResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscriber;

/**
 * 离职管理
 */

public class EmployeeTurnoverActivity extends BaseListLoadMoreActivity<Message> {
    private EmployeeTurnoverAdapter mEmployeeTurnoverAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after the base onCreate, so events are delivered only once the base
        // setup has finished.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown means no event can start a refresh while the
        // activity is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN mode makes the refresh run on the main thread whichever thread posted the event. The
     * event's contents are not read; its arrival is enough to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmployeeTurnoverEvent(EmployeeTurnover entity) {
        onRefresh();
    }

    @Override
    public void onRefreshUI() {
        onRefresh();
    }

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        mEmployeeTurnoverAdapter = new EmployeeTurnoverAdapter();
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        setAdapter(mEmployeeTurnoverAdapter);
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
    }

    @NonNull
    @Override
    public Subscriber<PageResponse<Message>> request(@Nullable IContext context, int page, Observer<PageResponse<Message>> callback) {
        // The employee id comes from CompanyHelper at each call, so every page, including the
        // first one after a refresh, uses its current value.
        return HttpMethods.getMessages(context, CompanyHelper.getDistributorEmployeeId(), MessageType.EMPLOYEE_LEAVE, page, callback);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        return ActionBarLayout.create(R.layout.activity_list_load_more_has_divider);
    }
}
