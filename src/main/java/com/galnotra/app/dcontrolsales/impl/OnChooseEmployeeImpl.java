/*
 * Callback that receives a chosen employee together with the EmployeeGroup it was picked from.
 */
package com.galnotra.app.dcontrolsales.impl;

import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;

public interface OnChooseEmployeeImpl {
    void onItemClick(EmployeeGroup employeeGroup, Employee employee);
}
