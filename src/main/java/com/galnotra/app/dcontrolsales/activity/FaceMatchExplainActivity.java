/*
 * Shows a fixed explanation screen whose only action is a "got it" button. Pressing it returns
 * RESULT_OK to the caller and closes the screen. Leaving any other way keeps the default canceled
 * result, so a caller that started it for a result can tell whether the user confirmed.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;

public class FaceMatchExplainActivity extends BaseActivity {

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }

    @Nullable
    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        return ActionBarLayout.create(R.layout.activity_face_match_explain);
    }

    @OnClick(R.id.btn_got_it)
    public void onViewClicked() {
        // The result must be set before finish so that it is delivered to the caller.
        setResult(RESULT_OK);
        finish();
    }
}
