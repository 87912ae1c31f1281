/*
 * Lets a subclass skip the container layout and the three init hooks, overriding only what it
 * needs while keeping BaseActivity's touch, toolbar, loading and JPush handling.
 */
package com.solrotro.baselibrary.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;

/**
 * Base activity without a container layout and with empty init callbacks.
 */
public abstract class LazyBaseActivity extends BaseActivity {
    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        // Returning null means this class supplies no container layout.
        return null;
    }

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {

    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {

    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {

    }
}
