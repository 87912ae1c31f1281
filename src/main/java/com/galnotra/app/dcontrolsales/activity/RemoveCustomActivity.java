/*
 * Shows an employee's customers in groups and, when a customer is tapped, asks for confirmation
 * before sending a remove request for that one customer. The screen closes once the request
 * succeeds. The group adapter is created lazily in getCustomAdapter and then gets this activity as
 * its child-item click listener.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.baidaojuhe.library.baidaolibrary.compat.DialogCompat;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.BaseCustomListAdapter;
import com.galnotra.app.dcontrolsales.adapter.EmployeeCustomGroupAdapter;
import com.galnotra.app.dcontrolsales.entity.Custom;
import com.galnotra.app.dcontrolsales.entity.RemoveMergeCustomParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.Collections;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class RemoveCustomActivity extends BaseCustomListActivity implements OnItemClickListener {

    private EmployeeCustomGroupAdapter mEmployeeCustomGroupAdapter;

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle arguments) {
        super.onInitListeners(savedInstanceState, arguments);
        // Relies on the adapter already existing, so getCustomAdapter must have run before
        // listeners are set.
        mEmployeeCustomGroupAdapter.setOnChildItemClickListener(this);
    }

    @Nullable
    @Override
    public BaseCustomListAdapter getCustomAdapter() {
        // Created once and reused afterwards; isCurrentEmployee is read only on this first call.
        if (mEmployeeCustomGroupAdapter == null) {
            mEmployeeCustomGroupAdapter = new EmployeeCustomGroupAdapter(isCurrentEmployee());
        }
        return mEmployeeCustomGroupAdapter;
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> sender, View view, int position, long id) {
        Object object = sender.getItem(position);
        // Tapped items that are not Custom entries are ignored.
        if (!(object instanceof Custom)) {
            return;
        }
        Custom custom = (Custom) object;
        DialogCompat.show(this, getString(R.string.label_remove_custom_prompt, custom.getName()), (dialog, which) -> {
            RemoveMergeCustomParams params = new RemoveMergeCustomParams();
            params.setEmployeeId(AccountHelper.getEmployeeId());
            params.setOperationType(2);
            // The request carries a list holding only one id, so each confirmation removes only
            // the tapped customer.
            params.setDistributorCustomerId(Collections.singletonList(custom.getId()));
            // If the params are invalid, the confirmation ends without sending a request.
            if (!params.isValid()) {
                return;
            }
            // The screen closes only after the remove request succeeds.
            HttpMethods.removeMergeCustom(this, params, nil -> finish());
        });
    }

    @Override
    public int getContainerLayoutResId(@NonNull Bundle savedInstanceState, @Nullable Bundle arguments) {
        return R.layout.activity_remove_custom;
    }
}
