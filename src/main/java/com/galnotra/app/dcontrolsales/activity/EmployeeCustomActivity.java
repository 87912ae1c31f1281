/*
 * Lists a chosen employee's customer groups, with buttons to remove and merge them. The adapter is
 * built according to whether that employee is the signed-in one. Row taps open a group's detail,
 * and both buttons open their screen with the same "employeeId" extra.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.BaseCustomListAdapter;
import com.galnotra.app.dcontrolsales.adapter.EmployeeCustomGroupAdapter;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class EmployeeCustomActivity extends BaseCustomListActivity {

    @Nullable
    @Override
    public BaseCustomListAdapter getCustomAdapter() {
        // Builds a new adapter on each call, with its mode fixed by the ownership check at that
        // moment.
        return new EmployeeCustomGroupAdapter(isCurrentEmployee());
    }

    @OnClick({R.id.btn_remove, R.id.btn_merge})
    public void onViewClicked(View view) {
        // One bundle serves both buttons, since each target screen needs only the employee id.
        Bundle params = new Bundle();
        params.putString("employeeId", getEmployeeId());
        switch (view.getId()) {
            case R.id.btn_remove:
                startActivity(RemoveCustomActivity.class, params);
                break;

            case R.id.btn_merge:
                startActivity(MergeCustomActivity.class, params);
                break;
        }
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // Assumes the adapter's items are CustomGroup; any other type throws ClassCastException.
        CustomHelper.viewCustomGroupDetail(this, ((CustomGroup) adapter.getItem(position))
                .getCustomGroupId(), getEmployeeId());
    }

    @Override
    public int getContainerLayoutResId(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        return R.layout.activity_employee_custom;
    }
}
