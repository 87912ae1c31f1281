/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.widget.ItemButton of the baidao library,
 * which no registry serves. Written from its callers in this project and the layouts.
 */
package com.baidaojuhe.library.baidaolibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.R;

/**
 * A labelled row: a prompt on the left, a value text after it and a value drawable (an arrow by
 * default) at the end. The layout can make the value editable or not ({@code android:editable},
 * or an input type); else it is editable until the row gets a click listener, since a row that
 * is clicked opens a chooser rather than taking typed text. When not editable, a click on the
 * value is a click on the row.
 */
public class ItemButton extends LinearLayout {

    private final TextView mTvPrompt;
    private final AppCompatEditText mEtValue;
    private final AppCompatImageView mIvValueDrawable;
    /** Whether the layout fixed the editability of the value. */
    private final boolean mEditableGiven;
    private final int mInputType;

    public ItemButton(@NonNull Context context) {
        this(context, null);
    }

    public ItemButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.bd_widget_item_button, this, true);
        mTvPrompt = findViewById(R.id.bd_tv_item_prompt);
        mEtValue = findViewById(R.id.bd_et_item_value);
        mIvValueDrawable = findViewById(R.id.bd_iv_item_value_drawable);
        if (getBackground() == null) {
            setBackgroundResource(R.color.bd_widget_color_background);
        }
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = getResources().getDimensionPixelSize(R.dimen.bd_widget_padding);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.bd_widget_row_height));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BDItemButton, defStyleAttr, 0);
        mTvPrompt.setText(a.getText(R.styleable.BDItemButton_android_text));
        mEtValue.setHint(a.getText(R.styleable.BDItemButton_android_hint));
        int inputType = a.getInt(R.styleable.BDItemButton_android_inputType, InputType.TYPE_NULL);
        mEditableGiven = inputType != InputType.TYPE_NULL || a.hasValue(R.styleable.BDItemButton_android_editable);
        boolean editable = a.getBoolean(R.styleable.BDItemButton_android_editable, true);
        mInputType = inputType != InputType.TYPE_NULL ? inputType : InputType.TYPE_CLASS_TEXT;
        int maxLength = a.getInt(R.styleable.BDItemButton_android_maxLength, -1);
        if (a.hasValue(R.styleable.BDItemButton_android_src)) {
            setValueDrawable(a.getDrawable(R.styleable.BDItemButton_android_src));
        }
        a.recycle();

        if (maxLength >= 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        setValueEditable(editable);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        super.setOnClickListener(listener);
        if (!mEditableGiven) {
            setValueEditable(listener == null);
        }
    }

    private void setValueEditable(boolean editable) {
        mEtValue.setInputType(editable ? mInputType : InputType.TYPE_NULL);
        mEtValue.setFocusable(editable);
        mEtValue.setFocusableInTouchMode(editable);
        mEtValue.setClickable(editable);
        mEtValue.setLongClickable(editable);
        mEtValue.setCursorVisible(editable);
    }

    public void setPromptText(@Nullable CharSequence text) {
        mTvPrompt.setText(text);
    }

    public void setPromptText(@StringRes int resId) {
        mTvPrompt.setText(resId);
    }

    public void setValueText(@Nullable CharSequence text) {
        mEtValue.setText(text);
    }

    public void setValueText(@StringRes int text) {
        mEtValue.setText(text);
    }

    /**
     * The value text as shown (never null).
     */
    @NonNull
    public CharSequence getValue() {
        Editable text = mEtValue.getText();
        return text == null ? "" : text;
    }

    public Editable getEditableText() {
        return mEtValue.getEditableText();
    }

    public void setHint(@Nullable CharSequence hint) {
        mEtValue.setHint(hint);
    }

    public void setFilters(InputFilter[] filters) {
        mEtValue.setFilters(filters);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEtValue.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        mEtValue.removeTextChangedListener(watcher);
    }

    public void setOnValueFocusChangedListener(@Nullable OnFocusChangeListener listener) {
        mEtValue.setOnFocusChangeListener(listener);
    }

    /**
     * Sets the drawable at the end of the row; null hides it.
     */
    public void setValueDrawable(@Nullable Drawable drawable) {
        mIvValueDrawable.setImageDrawable(drawable);
        mIvValueDrawable.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setValueDrawableClickListener(@Nullable OnClickListener listener) {
        mIvValueDrawable.setOnClickListener(listener);
    }
}
