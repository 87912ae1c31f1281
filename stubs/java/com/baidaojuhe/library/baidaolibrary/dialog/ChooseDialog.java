/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.dialog.ChooseDialog of the baidao library,
 * which no registry serves. Written from its callers in this project.
 */
package com.baidaojuhe.library.baidaolibrary.dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.R;

import butterknife.ButterKnife;

/**
 * A bottom sheet with a title bar (cancel, title, confirm: ids {@code bd_btn_cancel},
 * {@code bd_tv_title}, {@code bd_btn_confirm}) above a content area. A layout set as content
 * goes into that area and the subclass's views are bound; a layout that holds its own
 * {@code bd_btn_confirm} is a whole dialog and replaces the sheet's bar as well.
 */
public class ChooseDialog extends BDBottomSheetDialog {

    private final ViewGroup mLayoutContent;
    private TextView mTvTitle;
    private View mBtnConfirm;
    private View mBtnCancel;

    public ChooseDialog(@NonNull Context context) {
        super(context);
        View frame = getLayoutInflater().inflate(R.layout.bd_widget_dialog_choose, null);
        // The View variant sets the frame without binding: the subclass's views come later.
        super.setContentView(frame);
        mLayoutContent = frame.findViewById(R.id.bd_layout_choose_content);
        initTitleBar(frame);
    }

    /**
     * Puts the layout into the content area (replacing what was there), or makes it the whole
     * sheet when it has its own title bar, and binds the views.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        View content = getLayoutInflater().inflate(layoutResId, mLayoutContent, false);
        if (content.findViewById(R.id.bd_btn_confirm) != null) {
            CharSequence title = mTvTitle.getText();
            super.setContentView(content);
            initTitleBar(content);
            mTvTitle.setText(title);
        } else {
            mLayoutContent.removeAllViews();
            mLayoutContent.addView(content);
        }
        ButterKnife.bind(this);
    }

    private void initTitleBar(@NonNull View layout) {
        mTvTitle = layout.findViewById(R.id.bd_tv_title);
        mBtnConfirm = layout.findViewById(R.id.bd_btn_confirm);
        mBtnCancel = layout.findViewById(R.id.bd_btn_cancel);
        mBtnConfirm.setOnClickListener(this::onConfirm);
        mBtnCancel.setOnClickListener(v -> cancel());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(getContext().getText(titleId));
    }

    public void setConfirmVisibility(int visibility) {
        mBtnConfirm.setVisibility(visibility);
    }

    public void setCancelVisibility(int visibility) {
        mBtnCancel.setVisibility(visibility);
    }

    /**
     * Called when the confirm button is clicked; closes the dialog. Subclasses hand on the choice.
     */
    public void onConfirm(View view) {
        dismiss();
    }
}
