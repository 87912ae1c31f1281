/*
 * An EditText that can be chained to a previous and a next field so they act like one input.
 * Pressing delete with the caret at the start moves the caret to the end of the previous field,
 * sends the key there, and moves focus there on key-up. The IME always gets one
 * ContinuousInputInputConnection owned by this view, which also receives the next field and gets
 * the first try at pastes. setNextEditText and setLastEditText call each other to keep each link
 * two-way.
 */
package com.galnotra.app.dcontrolsales.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.galnotra.app.dcontrolsales.widget.inputmethod.ContinuousInputInputConnection;

import java.lang.reflect.Field;

/**
 * 使用说明：通过{@link ContinuousEditText#setNextEditText(EditText)}设置下一个EditText
 */

public class ContinuousEditText extends AppCompatEditText {

    /**
     * Created once in each constructor and reused for every IME connection; only its delegate is
     * replaced.
     */
    @NonNull
    private final ContinuousInputInputConnection mContinuousInputInputConnection;
    @Nullable
    private EditText mNextEditText;
    @Nullable
    private EditText mLastEditText;
    /**
     * Set only in onKeyDown and read by the other key handlers, so a delete that began at position
     * 0 keeps being forwarded for the rest of that key stroke until onKeyUp clears it.
     */
    private boolean isSelectionOnInitialPosition;

    public ContinuousEditText(Context context) {
        super(context);
        mContinuousInputInputConnection = new ContinuousInputInputConnection(this, true);
    }

    public ContinuousEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContinuousInputInputConnection = new ContinuousInputInputConnection(this, true);
    }

    public ContinuousEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContinuousInputInputConnection = new ContinuousInputInputConnection(this, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super builds the platform connection, which becomes the wrapper's delegate, while the
        // IME is handed the wrapper itself.
        mContinuousInputInputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return mContinuousInputInputConnection;
    }

    @NonNull
    public ContinuousInputInputConnection getInputConnection() {
        // Returns the wrapper whether or not the IME has asked for a connection yet.
        return mContinuousInputInputConnection;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Paste offers the first clip item's text to the wrapper, and the default paste is skipped
        // only when the wrapper returns true. An empty clipboard, a non-text item or a refused
        // commit all fall through to super.
        if (id == android.R.id.paste) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence pasted = clipData.getItemAt(0).getText();
                    if (pasted != null && mContinuousInputInputConnection.commitText(pasted)) {
                        return true;
                    }
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * 确保下一个EditText响应本EditText的删除事件(同时设置成功的情况下需要本EditText的
     * {@link #setLastEditText(EditText)}方法)
     *
     * @param next
     */
    public void setNextEditText(@Nullable EditText next) {
        // This identity check ends the mutual calls. a.setNextEditText(b) stores b, then
        // b.setLastEditText(a) stores a and calls a.setNextEditText(b) again, which now returns
        // here at once.
        if (next == mNextEditText) {
            return;
        }
        mNextEditText = next;
        // 为InputConnection设置下一个EditText，并为下一个EditText设置lastEditText
        if (next instanceof ContinuousEditText) {
            mContinuousInputInputConnection.setNextEditText((ContinuousEditText) next);
            ((ContinuousEditText) next).setLastEditText(this);
        } else {
            mContinuousInputInputConnection.setNextEditText(null);
        }
    }

    /**
     * 确保本EditText可以响应上一个EditText的删除事件(同时设置成功的情况下需要上一个EditText的
     * {@link #setNextEditText(EditText)}方法)
     *
     * @param last
     */
    public void setLastEditText(@Nullable EditText last) {
        // Same stop condition as setNextEditText. Starting with b.setLastEditText(a) runs the
        // round trip the other way, and the stored fields make the returning call stop.
        if (last == mLastEditText) {
            return;
        }
        mLastEditText = last;
        // 为上一个EditText设置mNextEditText，ContinuousEditText的setNextEditText()情况注意
        if (last instanceof ContinuousEditText) {
            ((ContinuousEditText) last).setNextEditText(this);
        }
    }

    @Nullable
    public EditText getNextEditText() {
        return mNextEditText;
    }

    @Nullable
    public EditText getLastEditText() {
        return mLastEditText;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getSelectionEnd() <= 0 covers a caret at 0 and the -1 reported with no selection.
        // Example: when this field is empty and the previous one holds "123", the caret goes after
        // "3" there and that field handles the delete.
        if (keyCode == KeyEvent.KEYCODE_DEL && mLastEditText != null) {
            isSelectionOnInitialPosition = getSelectionEnd() <= 0;
            if (isSelectionOnInitialPosition) {
                mLastEditText.setSelection(mLastEditText.length());
                mLastEditText.onKeyDown(keyCode, event);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && mLastEditText != null) {
            if (isSelectionOnInitialPosition) {
                isSelectionOnInitialPosition = false;
                mLastEditText.setSelection(mLastEditText.length());
                // Focus moves only on key-up, after the previous field has already handled the
                // down event.
                mLastEditText.requestFocus();
                mLastEditText.onKeyUp(keyCode, event);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && mLastEditText != null) {
            // Long-press, multiple, pre-IME and shortcut deliveries of delete are forwarded the
            // same way but leave the flag set for onKeyUp to clear.
            if (isSelectionOnInitialPosition) {
                mLastEditText.setSelection(mLastEditText.length());
                mLastEditText.onKeyLongPress(keyCode, event);
                return true;
            }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && mLastEditText != null) {
            if (isSelectionOnInitialPosition) {
                mLastEditText.setSelection(mLastEditText.length());
                mLastEditText.onKeyMultiple(keyCode, repeatCount, event);
                return true;
            }
        }
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && mLastEditText != null) {
            if (isSelectionOnInitialPosition) {
                mLastEditText.setSelection(mLastEditText.length());
                mLastEditText.onKeyPreIme(keyCode, event);
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && mLastEditText != null) {
            if (isSelectionOnInitialPosition) {
                mLastEditText.setSelection(mLastEditText.length());
                mLastEditText.onKeyShortcut(keyCode, event);
                return true;
            }
        }
        return super.onKeyShortcut(keyCode, event);
    }

    /**
     * Reads the private mMax field of any filter whose class is exactly InputFilter.LengthFilter.
     * It returns -1 when there is no such filter or reflection fails. Example: filters
     * {LengthFilter(4)} give 4, and with two LengthFilters the later one wins.
     */
    public int getMaxLength() {
        int maxLength = -1;
        try {
            for (InputFilter filter : getFilters()) {
                Class<? extends InputFilter> filterClass = filter.getClass();
                if (filterClass.getName().equals("android.text.InputFilter$LengthFilter")) {
                    Field[] fields = filterClass.getDeclaredFields();
                    for (Field field : fields) {
                        if (field.getName().equals("mMax")) {
                            field.setAccessible(true);
                            maxLength = (Integer) field.get(filter);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return maxLength;
    }

}
