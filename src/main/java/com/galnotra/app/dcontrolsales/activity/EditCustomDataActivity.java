/*
 * Form for adding one or more customers, or for editing an existing group's entries, with the
 * choice made by the "editMode" extra. In edit mode with a group id, it fetches the group's
 * details over HTTP, and this activity receives them as the Action1 callback and turns them into
 * adapter rows; otherwise it starts with one blank row. Add mode shows an add-row button and,
 * unless an employee id was passed in, an assignee picker whose result fills the add request's
 * employee id. Confirm copies the rows into the request for the current mode, stops if that
 * request reports invalid, and finishes once the request succeeds.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.compat.IViewCompat;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.entity.EmployeeData;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.EditCustomDataAdapter;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.entity.CustomDetail;
import com.galnotra.app.dcontrolsales.entity.EditCustomParams;
import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.entity.ModifyCustomDatasParams;
import com.galnotra.app.dcontrolsales.enums.EditMode;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.List;

import rx.functions.Action1;

/**
 * <p>Description: 添加用户
 */
public class EditCustomDataActivity extends BaseActivity implements Action1<List<CustomDetail>> {

    private EditCustomDataAdapter mCustomDataAdapter;
    /**
     * Request body for add mode; its employee id comes from the extra or from the assignee
     * chooser.
     */
    private final EditCustomParams mEditCustomParams = new EditCustomParams();
    private EditMode mEditMode;
    /**
     * Request body for edit mode; its employee id is set to the signed-in employee when details
     * arrive in call().
     */
    private final ModifyCustomDatasParams mModifyCustomDataParams = new ModifyCustomDatasParams();
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.rv_custom)
    RecyclerView mRvCustom;
    @BindView(R.id.ib_distribution_employee)
    ItemButton mIbDistributionEmployee;
    @BindView(R.id.btn_add_custom)
    Button mBtnAddCustom;
    private String mEmployeeId;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        // Read before the adapter is built, because the adapter takes the mode; a missing extra
        // yields null, which every EDIT comparison here treats as add mode.
        mEditMode = BundleCompat.getSerializable(this, "editMode");
        mCustomDataAdapter = new EditCustomDataAdapter(this, mEditMode);
        // A non-empty value means customers are being added for that employee.
        mEmployeeId = savedInstanceState.getString("employeeId");
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        setTitle(mEditMode == EditMode.EDIT ? R.string.title_edit_custom_data : R.string.title_add_custom);
        mRvCustom.setAdapter(mCustomDataAdapter);
        mBtnAddCustom.setVisibility(mEditMode == EditMode.EDIT ? View.GONE : View.VISIBLE);

        //如果mEmployeeId不等于空，则表示此时是给某员工添加客户 分配员工选项应隐藏
        if (!TextUtils.isEmpty(mEmployeeId)) {
            ((LinearLayout) mIbDistributionEmployee.getParent()).setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            mIbDistributionEmployee.setVisibility(View.GONE);
            // Presets the assignee so the add request does not depend on the chooser.
            mEditCustomParams.setEmployeeId(mEmployeeId);
        } else {
            ((LinearLayout) mIbDistributionEmployee.getParent()).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            mIbDistributionEmployee.setVisibility(View.VISIBLE);
        }

        String customGroupId = savedInstanceState.getString("customGroupId");
        // Both conditions are needed: edit mode without a group id falls back to a blank row, and
        // add mode ignores any group id.
        if (!TextUtils.isEmpty(customGroupId)
                && mEditMode == EditMode.EDIT) {
            // The fetched details arrive in call().
            HttpMethods.getCustomDatas(this, mEmployeeId, customGroupId, this);
        } else {
            mCustomDataAdapter.addCustom();
        }
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        return ActionBarLayout.create(R.layout.activity_edit_custom_data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case Constants.RequestCode.REQUEST_CODE_CHOOSE_DISTRIBUTOR_EMPLOYEE:
                EmployeeGroup employeeGroup = BundleCompat.getParcelable(data, "employeeGroup");
                Employee employee = BundleCompat.getParcelable(data, "employee");
                // The employee extra is dereferenced here while the group is optional; for
                // example, group "North" and employee "Sam" display "North Sam", and without a
                // group only "Sam".
                mEditCustomParams.setEmployeeId(employee.getEmployeeId());
                CharSequence empName = new StringBuilder()
                        .append(employeeGroup != null ? employeeGroup.getSaleTeamName() + " " : "")
                        .append(employee.getEmployeeName());
                mIbDistributionEmployee.setValueText(empName);
                break;

        }
    }

    @OnClick({R.id.ib_distribution_employee, R.id.btn_add_custom, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_distribution_employee:
                CustomHelper.chooseDistributionEmployee(this, true);
                break;

            case R.id.btn_add_custom:
                mCustomDataAdapter.addCustom();
                // The new row changes the layout height, so scrolling waits for one global layout
                // pass; scrolling at once would stop short of the new row.
                IViewCompat.addOnceOnGlobalLayoutListener(mScrollView, () ->
                        mScrollView.fullScroll(View.FOCUS_DOWN));
                break;

            case R.id.btn_confirm:
                if (mEditMode == EditMode.EDIT) {
                    // Rows are copied on every tap so the latest edits are the ones validated and
                    // sent.
                    mModifyCustomDataParams.setCustomDatas(mCustomDataAdapter.getItems());
                    if (!mModifyCustomDataParams.isValid()) return;
                    // The screen closes only from the success callback; the response value itself
                    // is ignored.
                    HttpMethods.modifyCustomDatas(this, mModifyCustomDataParams, nil -> finish());
                } else {
                    mEditCustomParams.setCustomDatas(mCustomDataAdapter.getItems());
                    if (!mEditCustomParams.isValid()) return;
                    HttpMethods.addCustom(this, mEditCustomParams, nil -> finish());
                }
                break;
        }
    }

    @Override
    public void call(List<CustomDetail> customDetails) {
        // Replaces all rows with the converted details rather than appending to them.
        mCustomDataAdapter.set(Stream.of(customDetails)
                .map(data -> data.convert(this))
                .collect(Collectors.toList()));
        // Edit requests carry the signed-in employee's id, not the mEmployeeId extra.
        mModifyCustomDataParams.setEmployeeId(AccountHelper.getEmployeeId());
        EmployeeData cacheEmployeeData = AccountHelper.getCacheEmployeeData();
        // Without cached employee data, the picker label is left unchanged.
        if (cacheEmployeeData != null) {
            mIbDistributionEmployee.setValueText(cacheEmployeeData.getEmployeeName());
        }
    }

}
