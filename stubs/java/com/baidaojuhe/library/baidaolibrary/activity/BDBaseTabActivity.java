// Stand-in for com.baidaojuhe.library.baidaolibrary.activity.BDBaseTabActivity (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.activity;

import android.support.design.widget.TabLayout;

/**
 * A screen whose TabLayout tabs switch the fragments of its fragment helper: selecting tab n
 * shows fragment n in getContainerId().
 */
public abstract class BDBaseTabActivity extends BDBaseActivity implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        getFragmentHelper().showFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
