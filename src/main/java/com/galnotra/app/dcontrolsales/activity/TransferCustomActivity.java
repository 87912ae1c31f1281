/*
 * Lists customer groups with check boxes so selected ones can be handed to another employee. A
 * menu item toggles all checks on or off, and Next collects the checked group ids and opens the
 * employee chooser. When that chooser returns RESULT_OK the activity finishes, while other results
 * are ignored.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.BaseCustomListAdapter;
import com.galnotra.app.dcontrolsales.adapter.TransferCustomGroupAdapter;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 移交客户
 */
public class TransferCustomActivity extends BaseCustomListActivity {
    /**
     * Created lazily in getCustomAdapter; the menu and Next handlers use this field directly, so
     * getCustomAdapter must have run first.
     */
    private TransferCustomGroupAdapter mCustomAdapter;
    private boolean isSelectAll;

    @Nullable
    @Override
    public BaseCustomListAdapter getCustomAdapter() {
        if (mCustomAdapter == null) {
            // isCurrentEmployee() is read once, when the adapter is created.
            mCustomAdapter = new TransferCustomGroupAdapter(isCurrentEmployee());
        }
        return mCustomAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 选择移交员工后返回
            case Constants.RequestCode.REQUEST_CODE_CHOOSE_TRANSFER_EMPLOYEE:
                // Once an employee is chosen the transfer flow is done, so this screen closes.
                finish();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_all, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_select_all) {
            // The flag flips regardless of individual checks: starting false, the first tap checks
            // every row and the second unchecks every row.
            isSelectAll = !isSelectAll;

            // The items are copied, updated and passed back through set, so the adapter receives
            // them as a new list.
            List<CustomGroup> customGroups = new ArrayList<>(mCustomAdapter.getItems());
            Stream.of(customGroups).forEach(customGroup -> {
                customGroup.setChecked(isSelectAll);
            });
            mCustomAdapter.set(customGroups);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContainerLayoutResId(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        return R.layout.activity_transfer_custom;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                List<String> customGroupIds = new ArrayList<>();
                // Ids are gathered in adapter order; if nothing is checked, an empty list is still
                // passed to the chooser.
                for (CustomGroup customGroup : mCustomAdapter.getItems()) {
                    if (customGroup.isChecked()) {
                        customGroupIds.add(customGroup.getCustomGroupId());
                    }
                }
                CustomHelper.chooseTransferCustomEmployee(this, customGroupIds);
                break;
        }
    }
}
