/*
 * Home screen with a bottom tab bar of three sections. onInitDatas registers the activity as the
 * tab listener and hands three fragments to the fragment helper. It then builds one tab per title
 * in the string array, taking each icon from ICONS by position. Pressing back shows exit text
 * instead of closing the screen.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseTabActivity;
import com.solrotro.baselibrary.compat.AppCompat;
import com.solrotro.baselibrary.helper.UIHelper;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.fragment.AccountFragment;
import com.galnotra.app.dcontrolsales.fragment.WorkFragment;
import com.galnotra.app.dcontrolsales.hepler.CustomFragmentHelper;

public class MainActivity extends BaseTabActivity {
    /**
     * Indexed by tab position, so entry i must match the i-th title in array_main_items and the
     * i-th fragment. A title array with more than three entries would run past the end of this
     * array.
     */
    private static final int[] ICONS = new int[]{
            R.drawable.selector_work,
            R.drawable.selector_custom,
            R.drawable.selector_me
    };

    @BindView(R.id.navigation_bar)
    TabLayout mNavigationBar;

    @Override
    public void onInitViews(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        AppCompat.autoupdate(this, false);
    }

    @Override
    public void onInitDatas(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        mNavigationBar.addOnTabSelectedListener(this);
        // The fragment order here is the tab order: work first, then the fragment chosen by
        // CustomFragmentHelper, then account.
        getFragmentHelper().setFragments(new WorkFragment(), CustomFragmentHelper.getCustomFragment(), new AccountFragment());

        //设置底部导航标题、图标
        Stream.of(getResources().getStringArray(R.array.array_main_items)).forEach(title -> {
            // The tab count is read before each add, giving 0, 1 and 2 for the three titles in
            // turn. That number is both the ICONS index and the new tab's position.
            int position = mNavigationBar.getTabCount();
            // Only the first tab is added as selected. Because the listener was registered above,
            // that selection reaches the activity.
            mNavigationBar.addTab(UIHelper.newTab(mNavigationBar, ICONS[position], title, LinearLayout.VERTICAL), position == 0);
        });
    }

    @Override
    public void onInitListeners(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        return Layout.create(R.layout.activity_main);
    }

    @Override
    public void onBackPressed() {
        super.showExitText();
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
