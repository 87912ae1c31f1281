/*
 * Shows a screen built from the cooperative-rule layout inside the action-bar container.
 * LazyBaseActivity supplies every other behaviour, so this class only chooses the layout.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.LazyBaseActivity;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;

public class ViewCooperativeRuleActivity extends LazyBaseActivity {
    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle argBundle) {
        return ActionBarLayout.create(R.layout.activity_view_cooperative_rule);
    }
}
