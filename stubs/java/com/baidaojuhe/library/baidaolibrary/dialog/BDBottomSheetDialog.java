/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.dialog.BDBottomSheetDialog of the baidao
 * library, which no registry serves. Written from its callers in this project.
 */
package com.baidaojuhe.library.baidaolibrary.dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

import butterknife.ButterKnife;

/**
 * A bottom sheet dialog whose subclasses bind their views with ButterKnife: setting a layout
 * as content binds the subclass's {@code @BindView} fields at once.
 */
public class BDBottomSheetDialog extends BottomSheetDialog {

    /** The context the dialog was made with (subclasses read it by this name). */
    @NonNull
    protected final Context context;

    public BDBottomSheetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        ButterKnife.bind(this);
    }
}
