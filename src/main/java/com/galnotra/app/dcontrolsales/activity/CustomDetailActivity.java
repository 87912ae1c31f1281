/*
 * Shows one customer's detail as three tabbed fragments and a bottom sheet of further actions. The
 * launch extras give either a single customer id, or a customer-group id plus an employee id. A
 * non-empty customer id selects the single-id fragment constructors and also suppresses the
 * overflow menu, so the action sheet cannot be opened. Which action list the sheet loads, and how
 * onItemClick maps tapped positions to actions, both depend on whether the viewed employee is the
 * signed-in one, so the array order and the switch cases must stay in step. A successful transfer
 * result closes the screen.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.dialog.BottomOpsDialog;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseTabActivity;
import com.solrotro.baselibrary.fragment.BaseFragment;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.helper.UIHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.enums.EditMode;
import com.galnotra.app.dcontrolsales.fragment.PersonalDataFragment;
import com.galnotra.app.dcontrolsales.fragment.TrackRecordFragment;
import com.galnotra.app.dcontrolsales.fragment.VisitRecordFragment;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;

public class CustomDetailActivity extends BaseTabActivity implements BottomOpsDialog.OnItemClickListener {

    /**
     * Tab icons indexed by tab position; the tab-title string array must not have more entries
     * than this array, or the icon lookup throws ArrayIndexOutOfBoundsException.
     */
    private static final int ICONS[] = {R.drawable.ic_personal_data, R.drawable.ic_visit_record, R.drawable.ic_track_record};

    private BottomOpsDialog mBottomOpsDialog;
    private String mCustomGroupId;
    /**
     * Employee whose customer is shown; falls back to the signed-in employee when the extra is
     * absent, and decides which action list is offered.
     */
    private String mEmployeeId;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Set only when the screen is opened for a single customer id; when non-empty, neither the
     * group id nor the employee id reaches the fragments.
     */
    @Nullable
    private String mCustomId;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        mBottomOpsDialog = new BottomOpsDialog(this);
        mCustomGroupId = savedInstanceState.getString("customGroupId");
        // Bundle.getString with a default returns the signed-in employee id when the key is
        // missing or mapped to null, so later equals checks compare against a real id.
        mEmployeeId = savedInstanceState.getString("employeeId", AccountHelper.getEmployeeId());
        mCustomId = savedInstanceState.getString("customId");
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        mTabLayout.addOnTabSelectedListener(this);
        // An empty or missing customer id means group mode, so each fragment gets the group id and
        // employee id; otherwise each gets only the customer id.
        if (TextUtils.isEmpty(mCustomId)) {
            getFragmentHelper().setFragments(new BaseFragment[]{PersonalDataFragment.newInstance(mCustomGroupId, mEmployeeId),
                    VisitRecordFragment.newInstance(mCustomGroupId, mEmployeeId),
                    TrackRecordFragment.newInstance(mCustomGroupId, mEmployeeId)});
        } else {
            getFragmentHelper().setFragments(new BaseFragment[]{PersonalDataFragment.newInstance(mCustomId),
                    VisitRecordFragment.newInstance(mCustomId),
                    TrackRecordFragment.newInstance(mCustomId)});
        }

        // Each title is added at the current tab count, so titles take positions 0, 1, 2 in order
        // and use the matching icon; for example, the third title gets position 2 and ICONS[2],
        // and only the first tab is added as selected.
        Stream.of(getResources().getStringArray(R.array.array_custom_detail_tabs))
                .forEach(title -> {
                    int position = mTabLayout.getTabCount();
                    mTabLayout.addTab(UIHelper.newTab(mTabLayout, ICONS[position], title, LinearLayout.HORIZONTAL), position == 0);
                });

        //是否是当前用户的客户
        if (AccountHelper.getEmployeeId().equals(mEmployeeId)) {
            // Own customer: this list's item order must match the cases of the first switch in
            // onItemClick.
            mBottomOpsDialog.addAll(R.array.array_custom_detail_more);
        } else {
            // Another employee's customer: this list's order must match the two cases of the
            // second switch in onItemClick.
            mBottomOpsDialog.addAll(R.array.array_other_employee_custom_detail_more);
        }
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        mBottomOpsDialog.setOnItemClickListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        return ActionBarLayout.create(R.layout.activity_personal_custom_detail);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the data intent is never read, so a null
        // intent is harmless here.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // A transfer made through the employee chooser closes this detail screen as well.
            case Constants.RequestCode.REQUEST_CODE_CHOOSE_TRANSFER_EMPLOYEE:
                finish();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The more menu is inflated only in group mode; with a customer id there is no menu item,
        // so the action sheet stays unreachable.
        if (TextUtils.isEmpty(mCustomId)) {
            getMenuInflater().inflate(R.menu.menu_more_gray, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            mBottomOpsDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(DialogInterface dialog, View view, int which) {
        // Repeats the ownership test from onInitDatas, so the tapped position is read against the
        // same list that was loaded into the sheet.
        if (AccountHelper.getEmployeeId().equals(mEmployeeId)) {
            switch (which) {
                case 0: // 修改客户
                    CustomHelper.editCustomData(this, EditMode.EDIT, mCustomGroupId, mEmployeeId);
                    break;
                case 1: // 补录拜访记录
                    CustomHelper.addVisitRecord(this, mCustomGroupId);
                    break;
                case 2: // 推荐客户
                    CustomHelper.recommondCustom(this, mCustomGroupId, mEmployeeId);
                    break;
                case 3: // 新增客户
                    // Add mode passes no group id, so this creates a new customer for the viewed
                    // employee rather than editing the shown group.
                    CustomHelper.editCustomData(this, EditMode.ADD, mEmployeeId);
                    break;
                case 4: // 转移客户
                    CustomHelper.transferCustom(this, mCustomGroupId, mEmployeeId);
                    break;
            }
        } else {
            // Only positions 0 and 1 exist for another employee's customer; any other index falls
            // through and does nothing.
            switch (which) {
                case 0: // 推荐客户
                    CustomHelper.recommondCustom(this, mCustomGroupId, mEmployeeId);
                    break;
                case 1: // 转移客户
                    CustomHelper.transferCustom(this, mCustomGroupId, mEmployeeId);
                    break;
            }
        }
    }

    @Override
    public int getContainerId() {
        // Fragments set in onInitDatas are placed into this container.
        return R.id.fragment_container;
    }
}
