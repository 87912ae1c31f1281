/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.dialog.ChooseListDialog of the baidao
 * library, which no registry serves. Written from its callers in this project.
 */
package com.baidaojuhe.library.baidaolibrary.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidaojuhe.library.baidaolibrary.R;

/**
 * A choose dialog whose content is a list. Confirm and cancel are hidden until a subclass shows
 * them.
 */
public class ChooseListDialog extends ChooseDialog {

    private final RecyclerView mRvList;

    public ChooseListDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.bd_widget_dialog_choose_list);
        mRvList = findViewById(R.id.bd_rv_choose_list);
        setConfirmVisibility(View.GONE);
        setCancelVisibility(View.GONE);
    }

    public void setAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        mRvList.setAdapter(adapter);
    }
}
