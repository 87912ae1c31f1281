// Stand-in for com.baidaojuhe.library.baidaolibrary.activity.BDImageTextEditActivity (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.R;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;

import net.tellarel.app.library.util.IURIUtils;

import java.util.ArrayList;

/**
 * A form of text plus up to N pictures with a confirm button (layout bd_layout_image_text_edit,
 * which the screens' own layouts include; a layout without it gets the form added below its
 * content). The launching intent's data URI may set it up: title, content, hint, confirmText,
 * inputType, hasImage and textLimit. Subclasses send the form in onClickConfirm.
 */
public abstract class BDImageTextEditActivity extends BDBaseActivity {
    private EditText mEtContent;
    @Nullable
    private TextView mTvCount;
    private PicturesView mPicturesView;
    @Nullable
    private TextView mBtnConfirm;
    private int mTextLimit;

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        if (findViewById(R.id.bd_et_content) == null) {
            addForm();
        }
        mEtContent = findViewById(R.id.bd_et_content);
        mTvCount = findViewById(R.id.bd_tv_count);
        mPicturesView = findViewById(R.id.bd_pictures_view);
        mBtnConfirm = findViewById(R.id.bd_btn_confirm);

        String title = IURIUtils.getQueryParameter(this, "title", "");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        mEtContent.setHint(IURIUtils.getQueryParameter(this, "hint", String.valueOf(
                mEtContent.getHint() == null ? "" : mEtContent.getHint())));
        int inputType = IURIUtils.getQueryParameter(this, "inputType", 0);
        if (inputType != 0) {
            mEtContent.setInputType(inputType);
        }
        mTextLimit = IURIUtils.getQueryParameter(this, "textLimit", 0);
        if (mTextLimit > 0) {
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTextLimit)});
        }
        mEtContent.setText(IURIUtils.getQueryParameter(this, "content", ""));
        String confirmText = IURIUtils.getQueryParameter(this, "confirmText", "");
        if (mBtnConfirm != null && !TextUtils.isEmpty(confirmText)) {
            mBtnConfirm.setText(confirmText);
        }
        boolean hasImage = IURIUtils.getQueryParameter(this, "hasImage", true);
        mPicturesView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        updateCount();
    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        if (mBtnConfirm != null) {
            mBtnConfirm.setOnClickListener(this::onClickConfirm);
        }
    }

    /**
     * Sends the form; called by the confirm button.
     */
    public abstract void onClickConfirm(View view);

    /**
     * The most pictures that can be added.
     */
    public void setImageLimit(int limit) {
        mPicturesView.setMaxCount(limit);
    }

    /**
     * Gets each picked picture file first (for example to upload it); see PicturesView.
     */
    public void setOnFileCallback(@Nullable PicturesView.OnFileCallback fileCallback) {
        mPicturesView.setOnFileCallback(fileCallback);
    }

    @NonNull
    public PicturesView getPicturesView() {
        return mPicturesView;
    }

    /**
     * The text typed, trimmed.
     */
    @NonNull
    public String getContent() {
        return mEtContent.getText() == null ? "" : mEtContent.getText().toString().trim();
    }

    /**
     * The paths of the pictures shown, in order.
     */
    @NonNull
    public ArrayList<String> getImages() {
        return new ArrayList<>(mPicturesView.getPicturePaths());
    }

    private void updateCount() {
        if (mTvCount == null) {
            return;
        }
        int length = mEtContent.length();
        mTvCount.setText(mTextLimit > 0 ? getString(R.string.bd_label_text_count, length, mTextLimit)
                : String.valueOf(length));
    }

    /**
     * Puts the screen's content and the form one above the other.
     */
    private void addForm() {
        ViewGroup root = findViewById(android.R.id.content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            column.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        LayoutInflater.from(this).inflate(R.layout.bd_layout_image_text_edit, column, true);
        root.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
