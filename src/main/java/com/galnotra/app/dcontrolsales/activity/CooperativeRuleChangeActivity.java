/*
 * Shows a paged list of rule-modification messages for the distributor employee and reloads it
 * whenever a CooperativeRuleChange event is posted on the EventBus. The parent list screen drives
 * paging, and request supplies each page.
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
import com.galnotra.app.dcontrolsales.adapter.CooperativeRuleChangeAdapter;
import com.galnotra.app.dcontrolsales.entity.CooperativeRuleChange;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import me.box.retrofit.entity.PageResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscriber;

public class CooperativeRuleChangeActivity extends BaseListLoadMoreActivity<Message> {

    private CooperativeRuleChangeAdapter mCooperativeRuleChangeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered before super.onDestroy, so events
        // arrive only while the screen exists. Without the unregister, the bus would keep a
        // reference to the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the refresh can touch views. The event's content is not
     * read; any change simply reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCooperativeRuleChangedEvent(CooperativeRuleChange change) {
        onRefresh();
    }

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        mCooperativeRuleChangeAdapter = new CooperativeRuleChangeAdapter();
    }

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        setAdapter(mCooperativeRuleChangeAdapter);
        // The adapter is set before the first load so the results have somewhere to go.
        onRefresh();
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        return ActionBarLayout.create(R.layout.activity_list_load_more_has_divider);
    }

    @NonNull
    @Override
    public Subscriber<PageResponse<Message>> request(@Nullable IContext context, int pageIndex, Observer<PageResponse<Message>> callback) {
        // Filters messages by the distributor employee id and the rule-modify type, and fetches
        // the requested page.
        return HttpMethods.getMessages(context, CompanyHelper.getDistributorEmployeeId(),
                MessageType.DISTRIBUTOR_RULE_MODIFY, pageIndex, callback
        );
    }
}
