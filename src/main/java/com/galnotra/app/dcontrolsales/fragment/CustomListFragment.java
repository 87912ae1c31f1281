/*
 * Customer list tab built on BaseCustomListFragment that adds a toolbar "more" menu, which opens a
 * bottom options dialog. Each hook calls the base first. The hooks then create the dialog, fill it
 * and the toolbar menu, and finally register this fragment as listener for both. Dialog choices
 * arrive in onItemClick. The first entry starts adding a customer for the logged-in employee, and
 * the second starts a transfer with both arguments null.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.baidaojuhe.library.baidaolibrary.dialog.BottomOpsDialog;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.BaseCustomListAdapter;
import com.galnotra.app.dcontrolsales.enums.EditMode;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;

/**
 * CustomListFragment
 *
 */

public class CustomListFragment extends BaseCustomListFragment implements Toolbar.OnMenuItemClickListener {
    private BottomOpsDialog mMoreDialog;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        super.onInitViews(savedInstanceState, bundle);
        // The dialog must exist before onInitDatas fills it and onInitListeners attaches to it,
        // which relies on this hook running first.
        mMoreDialog = new BottomOpsDialog(getContext());
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        super.onInitDatas(savedInstanceState, bundle);
        mMoreDialog.addAll(R.array.array_custom_more);
        // mToolbar is the IToolbar assigned by BaseCustomListFragment_ViewBinding.
        mToolbar.setNavigationIcon(null);
        mToolbar.setTitle(R.string.title_custom_list);
        mToolbar.inflateMenu(R.menu.menu_more_gray);
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        super.onInitListeners(savedInstanceState, bundle);
        mMoreDialog.setOnItemClickListener(this);
        mToolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public int getContainerLayoutResId(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        return R.layout.fragment_base_custom_list;
    }

    @Override
    @Nullable
    public BaseCustomListAdapter getCustomAdapter() {
        // This screen supplies no adapter, which the nullable return type allows.
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            mMoreDialog.show();
        }
        // Returning true consumes every menu click, including items other than menu_more.
        return true;
    }

    @Override
    public void onItemClick(DialogInterface dialog, View view, int position) {
        super.onItemClick(dialog, view, position);
        // The base handler runs first for every dialog, and only clicks from the more dialog are
        // handled here. Positions follow the order of R.array.array_custom_more, so reordering
        // that array changes which action runs.
        if (dialog == mMoreDialog) {
            switch (position) {
                case 0:
                    CustomHelper.editCustomData(this, EditMode.ADD, AccountHelper.getEmployeeId());
                    break;
                case 1:
                    CustomHelper.transferCustom(this, null, null);
                    break;
            }
        }
    }
}
