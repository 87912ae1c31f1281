/*
 * Reuses the distribution-employee chooser to pass customers on to another employee. Picking an
 * employee opens a confirmation that names the customers and that employee. On confirmation a
 * request carries the signed-in employee as originator, the picked employee as receiver and the
 * bundle's "customIds" list. The screen finishes from that request's callback.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.DialogInterface;

import com.baidaojuhe.library.baidaolibrary.compat.DialogCompat;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.entity.RecommendCustomParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

public class RecommendOtherCustomActivity extends ChooseDistributionEmployeeActivity {

	@Override
	public void onItemClick(EmployeeGroup employeeGroup, Employee employee) {
		DialogInterface.OnClickListener listener = (dialog, which) -> {
			// A fresh params object for each confirmation means no field carries over from an
			// earlier one.
			RecommendCustomParams params = new RecommendCustomParams();
			params.setOriginatorEmployeeId(AccountHelper.getEmployeeId());
			params.setReceiverEmployeeId(employee.getEmployeeId());
			params.setCustomerId(getBundle().getStringArrayList("customIds"));
			// finish is called from the request callback, so the screen stays open until the
			// request reports back.
			HttpMethods.recommendCustom(this, params, (nil) -> finish());
		};
		DialogCompat.show(this, getString(R.string.label_recommend_choose_employee_prompt, getBundle().getString("customNames"), employee.getEmployeeName()), listener);
	}
}
