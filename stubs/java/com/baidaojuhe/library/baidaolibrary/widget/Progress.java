/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.widget.Progress of the baidao library, which
 * no registry serves. Written from its callers in this project.
 */
package com.baidaojuhe.library.baidaolibrary.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidaojuhe.library.baidaolibrary.R;

import me.box.retrofit.impl.RetrofitProgressImpl;

import net.tellarel.app.library.widget.IProgress;

/**
 * The loading dialog that requests show while they run; a null or empty message shows
 * "Loading…".
 */
public class Progress extends IProgress implements RetrofitProgressImpl {

    public Progress(@NonNull Context context) {
        super(context);
        setMessage(null);
    }

    @Override
    public void setMessage(@Nullable CharSequence message) {
        super.setMessage(TextUtils.isEmpty(message) ? getContext().getText(R.string.bd_widget_label_loading) : message);
    }
}
