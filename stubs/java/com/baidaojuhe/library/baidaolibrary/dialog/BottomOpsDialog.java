/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.dialog.BottomOpsDialog of the baidao
 * library, which no registry serves. Written from its callers in this project.
 */
package com.baidaojuhe.library.baidaolibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.R;

import java.util.Arrays;
import java.util.Collection;

/**
 * A bottom sheet listing operations, one row each, above a cancel row. Clicking a row closes the
 * sheet and tells the listener the row's position.
 */
public class BottomOpsDialog extends BDBottomSheetDialog {

    private final ViewGroup mLayoutOps;
    @Nullable
    private OnItemClickListener mItemClickListener;

    public BottomOpsDialog(@NonNull Context context) {
        super(context);
        // The View variant sets the frame without binding: the subclass's views come later.
        super.setContentView(getLayoutInflater().inflate(R.layout.bd_widget_dialog_bottom_ops, null));
        mLayoutOps = findViewById(R.id.bd_layout_ops);
        findViewById(R.id.bd_btn_ops_cancel).setOnClickListener(v -> cancel());
    }

    /**
     * Appends the entries of a string array resource.
     */
    public void addAll(@ArrayRes int arrayRes) {
        addAll(Arrays.asList(getContext().getResources().getTextArray(arrayRes)));
    }

    /**
     * Appends one row per item, in order.
     */
    public void addAll(@NonNull Collection<? extends CharSequence> items) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CharSequence item : items) {
            TextView row = (TextView) inflater.inflate(R.layout.bd_widget_item_bottom_op, mLayoutOps, false);
            row.setText(item);
            final int position = mLayoutOps.getChildCount();
            row.setOnClickListener(v -> {
                dismiss();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this, v, position);
                }
            });
            mLayoutOps.addView(row);
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(DialogInterface dialog, View view, int position);
    }
}
