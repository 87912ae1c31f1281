/*
 * Uses the distributor employee picker to transfer customers. After the user confirms the chosen
 * employee, it sends the transfer and, on success, closes with RESULT_OK.
 */
package com.galnotra.app.dcontrolsales.activity;

import com.baidaojuhe.library.baidaolibrary.compat.DialogCompat;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.entity.TransferCustomParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

public class ChooseTransferEmployeeActivity extends ChooseDistributionEmployeeActivity {

    @Override
    public void onItemClick(EmployeeGroup employeeGroup, Employee employee) {
        DialogCompat.show(this,
                getString(R.string.label_transfer_custom_choose_employee_prompt, employee.getEmployeeName()),
                (dialog, which) -> {
                    // The transfer goes from the logged-in employee to the chosen one, for the
                    // customer group ids given in the launch bundle.
                    TransferCustomParams params = new TransferCustomParams();
                    params.setReceiverEmployeeId(employee.getEmployeeId());
                    params.setOriginatorEmployeeId(AccountHelper.getEmployeeId());
                    params.setDistributorCustomerGroupId(getBundle().getStringArrayList("customGroupIds"));
                    // An invalid request is dropped without any network call, and the screen stays
                    // open.
                    if (!params.isValid()) {
                        return;
                    }
                    HttpMethods.transferCustom(this, params, nil -> {
                        setResult(RESULT_OK);
                        finish();
                    });
                });
    }
}
