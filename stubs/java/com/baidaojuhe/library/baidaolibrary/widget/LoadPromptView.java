/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.widget.LoadPromptView of the baidao
 * library, which no registry serves. Written from its callers in this project.
 */
package com.baidaojuhe.library.baidaolibrary.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.baidaojuhe.library.baidaolibrary.R;
import com.baidaojuhe.library.baidaolibrary.impl.LoadPromptImpl;

import me.box.retrofit.exception.HttpException;

/**
 * The prompt a list shows in place of its items when loading them failed: "No data" for an empty
 * result, a network prompt for a network failure, else the error's message. Hidden until an
 * error and again after a success.
 */
public class LoadPromptView extends AppCompatTextView implements LoadPromptImpl {

    public LoadPromptView(@NonNull Context context) {
        this(context, null);
    }

    public LoadPromptView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LoadPromptView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        if (!isInEditMode()) {
            setVisibility(GONE);
        }
    }

    /**
     * @param isShowPrompt whether the failed load was the whole list (its first page), so the
     *                     prompt is shown; a failed later page leaves the items and the prompt
     *                     as they are
     */
    @Override
    public void setError(@Nullable Throwable throwable, boolean isShowPrompt) {
        if (!isShowPrompt) {
            return;
        }
        setText(getPrompt(throwable));
        setVisibility(VISIBLE);
    }

    @Override
    public void setSuccess() {
        setVisibility(GONE);
    }

    private CharSequence getPrompt(@Nullable Throwable throwable) {
        if (throwable == null || throwable == HttpException.ERROR_OTHER || HttpException.isNotData(throwable)) {
            return getContext().getText(R.string.bd_widget_prompt_no_data);
        }
        if (HttpException.isNetworkError(throwable)) {
            return getContext().getText(R.string.bd_widget_prompt_network_error);
        }
        String message = throwable.getMessage();
        return TextUtils.isEmpty(message) ? getContext().getText(R.string.bd_widget_prompt_load_failure) : message;
    }
}
