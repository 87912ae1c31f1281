/*
 * Customer list screen that adds an overflow sheet with two actions, adding a customer and
 * transferring customers, for the employee id supplied by the base list. Tapping a row opens that
 * group's detail for the same employee. The list, sidebar and dialog handling come from
 * BaseCustomListActivity, and each lifecycle override calls super first, so the base setup is done
 * before this class's additions.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.baidaojuhe.library.baidaolibrary.dialog.BottomOpsDialog;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.BaseCustomListAdapter;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;
import com.galnotra.app.dcontrolsales.enums.EditMode;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class CustomListActivity extends BaseCustomListActivity {

    private BottomOpsDialog mMoreDialog;
    private String mEmployeeId;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onInitViews(savedInstanceState, persistentState);
        // Optional title extra; an empty or missing value keeps the default title.
        String title = savedInstanceState.getString("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        mMoreDialog = new BottomOpsDialog(this);
        // Cached once here, before any click handler that reads it can run.
        mEmployeeId = getEmployeeId();
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onInitDatas(savedInstanceState, persistentState);
        mMoreDialog.addAll(R.array.array_custom_more);
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onInitListeners(savedInstanceState, persistentState);
        mMoreDialog.setOnItemClickListener(this);
        // mSidebar comes from the base class; this routes its selections to this activity.
        mSidebar.setOnSelectedListener(this);
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // Assumes the adapter holds CustomGroup items; any other item type throws
        // ClassCastException.
        CustomHelper.viewCustomGroupDetail(this, ((CustomGroup) adapter.getItem(position))
                .getCustomGroupId(), mEmployeeId);
    }

    @Nullable
    @Override
    public BaseCustomListAdapter getCustomAdapter() {
        // Returns no adapter, unlike EmployeeCustomActivity, which builds one per call.
        return null;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_gray, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            mMoreDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(DialogInterface dialog, View view, int which) {
        // The base class sees every dialog click first; the identity check then limits the actions
        // below to the more sheet, so taps in other dialogs cannot trigger them.
        super.onItemClick(dialog, view, which);
        if (dialog == mMoreDialog) {
            switch (which) {
                case 0:
                    CustomHelper.editCustomData(this, EditMode.ADD, mEmployeeId);
                    break;

                case 1:
                    // Passes no group id, so the transfer starts without a preselected customer
                    // group.
                    CustomHelper.transferCustom(this, null, mEmployeeId);
                    break;
            }
        }
    }

    @Override
    public int getContainerLayoutResId(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        return R.layout.activity_base_custom_list;
    }
}
