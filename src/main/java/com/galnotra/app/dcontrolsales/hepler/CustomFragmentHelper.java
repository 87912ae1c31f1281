/*
 * Picks the fragment for the customer screen from two values: the company's data range for
 * application 1 and its saleTeamEmployee value.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.support.annotation.NonNull;

import com.solrotro.baselibrary.fragment.BaseFragment;
import com.galnotra.app.dcontrolsales.fragment.ChooseDistributorEmployeeFragment;
import com.galnotra.app.dcontrolsales.fragment.CustomFragment;
import com.galnotra.app.dcontrolsales.fragment.CustomListFragment;

import net.tellarel.app.library.IFragment;

public class CustomFragmentHelper {

    @NonNull
    public static IFragment getCustomFragment() {
        // Without a company, both values are 0, so the default fragment is returned. Any data
        // range outside 1 to 4 also keeps the default.
        int dataRange = CompanyHelper.getDataRange(1);
        int saleTeamEmployee = CompanyHelper.getSaleTeamEmployee();
        BaseFragment fragment = new ChooseDistributorEmployeeFragment();

        // In every handled range, a saleTeamEmployee of 0 gives ChooseDistributorEmployeeFragment.
        // Otherwise range 1 gives CustomListFragment and ranges 2, 3 and 4 give CustomFragment;
        // for example, range 3 with value 5 yields CustomFragment.
        switch (dataRange) {
            case 1:
                if (saleTeamEmployee == 0) {
                    fragment = new ChooseDistributorEmployeeFragment();
                } else {
                    fragment = new CustomListFragment();
                }
                break;
            case 2:
                if (saleTeamEmployee == 0) {
                    fragment = new ChooseDistributorEmployeeFragment();
                } else {
                    fragment = new CustomFragment();
                }
                break;
            case 3:
            case 4:
                if (saleTeamEmployee == 0) {
                    fragment = new ChooseDistributorEmployeeFragment();
                } else {
                    fragment = new CustomFragment();
                }
                break;
        }

        return fragment;
    }
}
