/*
 * Intercepts delete key events for one field of a split input so that deleting at the start of the
 * field carries on into the previous field. On ACTION_DOWN it records whether the cursor sits at
 * the very start of the target field. On the following ACTION_UP it acts on that record: it
 * focuses the previous field and removes that field's last character. The down event must
 * therefore come before the up event. Every event is still passed to the wrapped connection
 * afterwards.
 */
package com.galnotra.app.dcontrolsales.widget.inputmethod;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 基于EditText的(类似索引的)连贯输入的分割输入组件输入连接，处理连贯删除逻辑
 * <p>
 * 主要实现了连贯删除
 */
public class ContinuousDeleteInputConnection extends InputConnectionWrapper {

    /**
     * Set on ACTION_DOWN and read on ACTION_UP, so the up handler acts on where the cursor was
     * when the press began. It is cleared after use, so one press removes at most one character
     * from the previous field.
     */
    private boolean isSelectionOnInitialPosition;//标记删除时光标位置,避免重复处理

    @Nullable
    private EditText mLastEditText;

    @NonNull
    private final EditText mTargetEditText;

    public ContinuousDeleteInputConnection(@NonNull EditText targetEditText, boolean fullEditor) {
        super(null, fullEditor);
        mTargetEditText = targetEditText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_DEL) { // 仅处理按下/放开(删除)按钮事件
            if (null != mLastEditText) {
                switch (event.getAction()) {
                    case KeyEvent.ACTION_DOWN: {
                        // A value of 0 or below covers both a cursor at index 0 and -1, which
                        // means there is no selection.
                        isSelectionOnInitialPosition = (mTargetEditText.getSelectionEnd() <= 0);
                        break;
                    }
                    case KeyEvent.ACTION_UP: {
                        if (isSelectionOnInitialPosition) {
                            isSelectionOnInitialPosition = false;
                            //请求焦点
                            mLastEditText.requestFocus();
                            //删除最后一个字符
                            Editable editable = mLastEditText.getText();
                            // If the previous field is empty, nothing is deleted, but focus has
                            // still moved there.
                            if (editable != null && !TextUtils.isEmpty(editable)) {
                                int selection = editable.length();
                                // Example: for "abc", length 3, delete(2, 3) removes "c".
                                editable.delete(selection - 1, selection);
                            }
                        }
                        break;
                    }
                }
                return super.sendKeyEvent(event);
            }
        }

        return super.sendKeyEvent(event);
    }

    /**
     * 设置分割输入组件中每一个独立EditText输入组件的前一个输入组件
     *
     * @param editText 输入组件
     */
    public void setLastEditText(@Nullable EditText editText) {
        // Passing null turns the carry-over off; delete events then only reach the wrapped
        // connection.
        mLastEditText = editText;
    }
}
