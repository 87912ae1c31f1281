/*
 * Gives BaseFragment subclasses empty defaults: getContainerLayout returns null and view, listener
 * and data setup do nothing, so a subclass overrides only the steps it needs.
 */
package com.solrotro.baselibrary.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;

public abstract class LazyBaseFragment extends BaseFragment {

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onInitViews(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onInitListeners(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onInitDatas(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {

    }
}
