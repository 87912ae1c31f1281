/*
 * Screen for editing the employee's display name. onInitDatas loads the employee data and, when it
 * arrives, fills the name field with the cursor at the end. The confirm button sends the field's
 * current text to AccountHelper. The screen closes from the response callback.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;

public class ModifyNameActivity extends BaseActivity {
    @BindView(R.id.ib_name)
    ItemButton mIbName;

    @Override
    public void onInitViews(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {

    }

    @Override
    public void onInitDatas(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        AccountHelper.getEmployeeData(this, false, employeeData -> {
                    mIbName.setValueText(employeeData.getEmployeeName());
                    Editable editableText = mIbName.getEditableText();
                    // Moving the selection to the end places the cursor after the existing name,
                    // so typing adds to it. For a five-character name, the cursor goes to index 5.
                    Selection.setSelection(editableText, editableText.length());
                }
        );
    }

    @Override
    public void onInitListeners(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull final Bundle savedInstanceState, @Nullable final Bundle configuration) {
        return ActionBarLayout.create(R.layout.activity_modify_name);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The text is sent exactly as entered; nothing here trims it or checks for an empty name.
        final String name = mIbName.getValue().toString();
        AccountHelper.modifyPesonalName(this, name, employeeData -> {
                    // The screen closes only when the helper invokes this callback, not as soon as
                    // the request is sent.
                    finish();
                }
        );
    }
}
