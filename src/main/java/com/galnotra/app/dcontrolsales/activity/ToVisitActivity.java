/*
 * Shows a paged list of customer-visit messages for the current distributor employee. The list
 * reloads when a ToVisit event arrives on the EventBus, when the UI is refreshed, and after a
 * delete succeeds. Tapping a row decodes the message's custom JSON and opens that customer group's
 * detail. A long press opens a context menu whose delete item, after confirmation, sends status 2
 * for the message.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.baidaojuhe.library.baidaolibrary.compat.DialogCompat;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseListLoadMoreActivity;
import com.solrotro.baselibrary.entity.Message;
import com.solrotro.baselibrary.entity.ModifyMessageStatusParams;
import com.solrotro.baselibrary.enums.MessageType;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.ToVisitAdapter;
import com.galnotra.app.dcontrolsales.entity.ToVisit;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import me.box.retrofit.entity.PageResponse;

import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.util.IJsonDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscriber;

public class ToVisitActivity extends BaseListLoadMoreActivity<Message> {
    /**
     * Created in onInitViews and attached in onInitDatas; the context menu reads rows from it by
     * position.
     */
    private ToVisitAdapter mToVisitAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events stop reaching the
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread whatever thread posted it; the event's content is ignored and
     * only triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToVisitEvent(ToVisit event) {
        onRefresh();
    }

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        mToVisitAdapter = new ToVisitAdapter();
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        // Relies on onInitViews having already created the adapter.
        setAdapter(mToVisitAdapter);
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        return ActionBarLayout.create(R.layout.activity_to_visit);
    }

    @Override
    public void onRefreshUI() {
        onRefresh();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The delete menu is added to every context menu this activity opens.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            // The menu info of an AdapterView long press carries the row position, used here to
            // find the message.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            Message message = mToVisitAdapter.getItem(info.position);

            // Only the positive button acts; the negative button leaves the message unchanged.
            DialogCompat.show(this, R.string.label_delete_reception_prompt, R.string.btn_yes, R.string.btn_no, (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The list reloads inside the success callback, so it shows the new status
                        // only after the request returns.
                        HttpMethods.modifyMessageStatus(this,
                                new ModifyMessageStatusParams(message.getId(), 2),
                                nil -> {
                                    onRefresh();
                                });
                        break;
                }
            });
        }
        // The base result is returned even when delete was handled here.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        Message message = (Message) adapter.getItem(position);
        // The group id is not a field of Message; it comes from decoding the message's custom data
        // string as a ToVisit.
        ToVisit toVisit = IJsonDecoder.jsonToObject(message.getCustomData(), ToVisit.class);
        CustomHelper.viewCustomGroupDetail(this, toVisit.getCustomerGroupId(), null);
    }

    @Override
    public boolean onItemLongClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // Returning true consumes the long press, so it does not also count as an item click.
        openContextMenu(view);
        return true;
    }

    @NonNull
    @Override
    public Subscriber<PageResponse<Message>> request(@Nullable IContext iContext, int page, Observer<PageResponse<Message>> observer) {
        // Pages are fetched for the current employee and the fixed visit message type; the page
        // number passes straight through.
        return HttpMethods.getMessages(iContext,
                CompanyHelper.getDistributorEmployeeId(),
                MessageType.DISTRIBUTOR_CUSTOMER_VISIT,
                page,
                observer);
    }
}
