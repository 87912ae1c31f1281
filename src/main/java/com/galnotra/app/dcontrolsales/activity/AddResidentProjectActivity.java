/*
 * Screen for adding a resident project: it shows activity_add_resident_project inside the
 * container built by ActionBarLayout, and pressing the save button opens a dialog with the
 * add-resident-project prompt. Its view, data and listener hooks do nothing, so the save click
 * bound through @OnClick is its whole behaviour.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.compat.DialogCompat;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;

public class AddResidentProjectActivity extends BaseActivity {

    @Override
    public BDLayout getContainerLayout(
            @NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        return ActionBarLayout.create(R.layout.activity_add_resident_project);
    }

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // This method is reached through AddResidentProjectActivity_ViewBinding, which attaches it
        // to btn_save.
        DialogCompat.show(this, R.string.label_add_resident_project_prompt, (dialog, which) -> {

        });
    }
}
