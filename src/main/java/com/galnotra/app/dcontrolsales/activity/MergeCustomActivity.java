/*
 * Customer list screen whose one action merges the customer groups the user has checked. It reuses
 * the base list screen and supplies a MergeCustomGroupAdapter. Pressing the merge button asks for
 * confirmation, gathers the ids of checked groups from that adapter, and sends them with the
 * employee id to the server. The screen closes once the request succeeds.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.compat.DialogCompat;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.BaseCustomListAdapter;
import com.galnotra.app.dcontrolsales.adapter.MergeCustomGroupAdapter;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;
import com.galnotra.app.dcontrolsales.entity.RemoveMergeCustomParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.List;

public class MergeCustomActivity extends BaseCustomListActivity {
    private MergeCustomGroupAdapter mMergeCustomGroupAdapter;

    @OnClick({R.id.btn_merge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_merge:
                // Nothing is read or sent until the dialog callback runs, so the checks are taken
                // as they stand at confirmation time.
                DialogCompat.show(this, R.string.label_merge_custom_prompt, (dialog, which) -> {
                    final RemoveMergeCustomParams params = new RemoveMergeCustomParams();
                    params.setEmployeeId(AccountHelper.getEmployeeId());
                    params.setOperationType(1);
                    final List<String> list = new ArrayList<>();
                    // Only checked items are added. For example, with four groups where the second
                    // and fourth are checked, the list holds those two ids in adapter order.
                    for (CustomGroup item : mMergeCustomGroupAdapter.getItems()) {
                        if (item.isChecked()) {
                            list.add(item.getCustomGroupId());
                        }
                    }

                    params.setDistributorCustomerId(list);
                    // When isValid rejects the params, nothing is sent and the screen stays open,
                    // with no message shown by this code.
                    if (!params.isValid()) {
                        return;
                    }

                    HttpMethods.removeMergeCustom(this, params, response -> {
                                finish();
                            }
                    );
                });
                break;
        }
    }

    @Nullable
    @Override
    public BaseCustomListAdapter getCustomAdapter() {
        // Created on the first call and reused afterwards, so the merge reads the same adapter the
        // list shows. isCurrentEmployee is read only at that first call.
        if (mMergeCustomGroupAdapter == null) {
            mMergeCustomGroupAdapter = new MergeCustomGroupAdapter(isCurrentEmployee());
        }

        return mMergeCustomGroupAdapter;
    }

    @Override
    public int getContainerLayoutResId(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        return R.layout.activity_merge_custom;
    }
}
