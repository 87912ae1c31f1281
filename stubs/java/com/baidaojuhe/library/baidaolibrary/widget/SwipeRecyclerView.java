/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.widget.SwipeRecyclerView of the baidao
 * library, which no registry serves. Written from its callers in this project.
 */
package com.baidaojuhe.library.baidaolibrary.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import net.tellarel.app.library.widget.ISwipeRecyclerView;

/**
 * The library's load-more list that the list screens' layouts hold; see
 * {@link ISwipeRecyclerView} for the paging it does.
 */
public class SwipeRecyclerView extends ISwipeRecyclerView {

    public SwipeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
