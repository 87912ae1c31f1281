/*
 * Entry screen that offers two ways into the customer list. The personal row opens
 * CustomListActivity with no arguments. The team row starts choosing a distribution employee
 * through CustomHelper. When a result comes back with the distributor-employee request code,
 * onActivityResult opens CustomListActivity for that employee. The init hooks are empty because
 * the screen is only the static layout plus the bound clicks.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.fragment.BaseFragment;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.CustomListActivity;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;

/**
 * CustomFragment
 *
 */

public class CustomFragment extends BaseFragment{
    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {

    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {

    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        return ActionBarLayout.create(R.layout.fragment_choose_custom_view_type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        //选择员工
        if (requestCode == Constants.RequestCode.REQUEST_CODE_CHOOSE_DISTRIBUTOR_EMPLOYEE) {
            // The employee is read back as a Parcelable under "employee", the key
            // ChooseEmployeeFragment uses. Its id and name become the list activity's employeeId
            // and title.
            Employee employee = BundleCompat.getParcelable(data, "employee");
            Bundle bundle = new Bundle();
            bundle.putString("employeeId", employee.getEmployeeId());
            bundle.putString("title", employee.getEmployeeName());
            startActivity(CustomListActivity.class, bundle);
        }
    }

    @OnClick({R.id.layout_personal_custom, R.id.layout_team_custom})
    public void onViewClicked(View view) {
        // Both rows share this handler and are told apart by view id. Any other id does nothing.
        switch (view.getId()) {
            case R.id.layout_personal_custom:
                startActivity(CustomListActivity.class);
                break;
            case R.id.layout_team_custom:
                CustomHelper.chooseDistributionEmployee(this, false);
                break;
        }
    }
}
