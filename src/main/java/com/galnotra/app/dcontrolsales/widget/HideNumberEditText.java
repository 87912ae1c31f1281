/*
 * A phone-number field with two modes: a single plain EditText, or a hidden mode where two chained
 * ContinuousEditText parts sit on either side of a fixed mask text. setHide swaps which view shows
 * and also decides what getText returns. So text, hints, input types and lengths must be set
 * through the one- or two-argument setter that matches the mode in use. The constructor links the
 * parts, so a delete at the start of the end part moves back into the start part.
 */
package com.galnotra.app.dcontrolsales.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnotra.app.dcontrolsales.R;

/**
 * 隐藏电话EditText
 */

public class HideNumberEditText extends FrameLayout {

    @BindView(R.id.et_start_number)
    ContinuousEditText mEtStartNumber;
    @BindView(R.id.et_end_number)
    ContinuousEditText mEtEndNumber;
    @BindView(R.id.et_number)
    AppCompatEditText mEtNumber;
    @BindView(R.id.tv_hide_char)
    TextView mTvHideChar;
    @BindView(R.id.layout_hide_number)
    View mLayoutHideNumber;
    /**
     * Stays false until setHide(true), so getText reads the plain field by default whatever the
     * layout shows.
     */
    private boolean isHide;

    public HideNumberEditText(@NonNull Context context) {
        this(context, null);
    }

    public HideNumberEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HideNumberEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HideNumberEditText(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Every shorter constructor chains into this one, so it calls the three-argument
        // FrameLayout constructor, which every API level has (the four-argument one needs API 21).
        // FrameLayout has no style resource of its own to take from defStyleRes.
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, which looks up the
        // @BindView ids among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_hide_number_edittext, this);
        ButterKnife.bind(this);

        // 设置初始值
        mTvHideChar.setText("****");

        // 设置焦点切换
        mEtStartNumber.setNextEditText(mEtEndNumber);
        // The previous line already linked both ways, so this call hits the identity check and
        // returns.
        mEtEndNumber.setLastEditText(mEtStartNumber);
    }

    /**
     * 设置中间隐藏的文本
     *
     * @param hideChar
     */
    public void setHideChar(CharSequence hideChar) {
        mTvHideChar.setText(hideChar);
    }

    /**
     * 设置EditText的长度
     *
     * @param length
     */
    public void setLength(int length) {
        // Limits only the plain field; the two parts are limited by setHideRule.
        mEtNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * 设置隐藏规则,设置隐藏后的电话号码
     *
     * @param startLength
     * @param endLength
     */
    public void setHideRule(int startLength, int endLength) {
        // Each call replaces the part's whole filter array. Example: setHideRule(3, 4) allows 3
        // characters before the mask and 4 after it.
        mEtStartNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(startLength)});
        mEtEndNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(endLength)});
    }

    /**
     * 设置是否为隐藏状态
     *
     * @param isHide
     */
    public void setHide(boolean isHide) {
        this.isHide = isHide;
        mEtNumber.setVisibility(isHide ? View.GONE : View.VISIBLE);
        mLayoutHideNumber.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    public void setText(CharSequence text) {
        mEtNumber.setText(text);
    }

    public void setText(CharSequence startText, CharSequence endText) {
        mEtStartNumber.setText(startText);
        mEtEndNumber.setText(endText);
    }

    public void setHint(CharSequence hint) {
        mEtNumber.setHint(hint);
    }

    public void setHint(CharSequence startHint, CharSequence endHint) {
        mEtStartNumber.setHint(startHint);
        mEtEndNumber.setHint(endHint);
    }

    public void setInputType(int type) {
        mEtNumber.setInputType(type);
    }

    public void setInputType(int startType, int endType) {
        mEtStartNumber.setInputType(startType);
        mEtEndNumber.setInputType(endType);
    }

    public CharSequence getText() {
        // Example: parts "123" and "4567" with the default mask give "123****4567"; an empty part
        // just shortens the result.
        if (isHide) {
            return new StringBuilder().append(mEtStartNumber.getText())
                    .append(mTvHideChar.getText())
                    .append(mEtEndNumber.getText());
        }
        CharSequence text = mEtNumber.getText();
        // Turns a null from the plain field into "" so plain mode never returns null.
        return text == null ? "" : text;
    }

}
