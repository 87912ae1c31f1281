/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.widget.IToolbar of the baidao library,
 * which no registry serves. Written from its callers in this project.
 */
package com.baidaojuhe.library.baidaolibrary.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * The library's toolbar: a support Toolbar (title, navigation icon, menu) that screens place in
 * their layouts.
 */
public class IToolbar extends Toolbar {

    public IToolbar(@NonNull Context context) {
        super(context);
    }

    public IToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
