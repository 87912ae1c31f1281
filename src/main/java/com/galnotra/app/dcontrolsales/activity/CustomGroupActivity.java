/*
 * Reuses the employee chooser so that picking an employee opens that employee's customer list,
 * passing only the employee id as the "employeeId" extra and ignoring the group.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;

import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;

public class CustomGroupActivity extends ChooseEmployeeActivity {

    @Override
    public void onItemClick(EmployeeGroup employeeGroup, Employee employee) {
        Bundle params = new Bundle();
        params.putString("employeeId", employee.getEmployeeId());
        startActivity(EmployeeCustomActivity.class, params);
    }
}
