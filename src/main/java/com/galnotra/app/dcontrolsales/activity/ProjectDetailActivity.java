/*
 * Shows a project's details as three tabs: a cooperative-rule fragment and two web fragments.
 * Their URLs, and the title, are read from the extras bundle under "title", "projectOverviewUrl"
 * and "latestNewsUrl". The tab bar reports selection to this activity through the listener added
 * in onInitViews, and the back key is offered to the current web page first.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseTabActivity;
import com.solrotro.baselibrary.fragment.BaseFragment;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.fragment.ViewCooperativeRuleFragment;
import com.galnotra.app.dcontrolsales.fragment.WebFragment;

import net.tellarel.app.library.IFragment;
import net.tellarel.app.library.helper.IFragmentHelper;

/**
 * 项目详情【合作规则，项目概况，楼盘动态】
 */
public class ProjectDetailActivity extends BaseTabActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @Override
    public void onInitViews(@NonNull Bundle extras, @Nullable Bundle state) {
        // 标题
        setTitle(extras.getString("title"));

        mTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onInitDatas(@NonNull Bundle extras, @Nullable Bundle state) {
        IFragmentHelper fragmentHelper = getFragmentHelper();
        WebFragment projectOverviewFragment = WebFragment.newInstance(extras.getString("projectOverviewUrl"));
        WebFragment latestNewsFragment = WebFragment.newInstance(extras.getString("latestNewsUrl"));
        // Fragments are registered before any tab is added, because adding the first tab as
        // selected dispatches onTabSelected to the listener registered in onInitViews.
        fragmentHelper.setFragments(new BaseFragment[]{new ViewCooperativeRuleFragment(), projectOverviewFragment, latestNewsFragment});

        // 初始化Tab菜单
        Stream.of(getResources().getStringArray(R.array.array_project_detail_tab)).forEach(title -> {
            // getTabCount() is 0 only for the first title, so only that tab is added as selected.
            mTabLayout.addTab(mTabLayout.newTab().setText(title), mTabLayout.getTabCount() == 0);
        });
    }

    @Override
    public void onInitListeners(@NonNull Bundle extras, @Nullable Bundle state) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle extras, @Nullable Bundle state) {
        return ActionBarLayout.create(R.layout.activity_project_detail);
    }

    @Override
    public void onBackPressed() {
        // 优先返回网页上一级
        IFragmentHelper fragmentHelper = this.getFragmentHelper();
        // Only a WebFragment can consume back, and only when its onBackPressed returns true. The
        // rule fragment, or a page that declines, falls through to the default handling.
        IFragment currentFragment = fragmentHelper.getFragment(fragmentHelper.getCurrentIndex());
        if (currentFragment instanceof WebFragment) {
            if (currentFragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
