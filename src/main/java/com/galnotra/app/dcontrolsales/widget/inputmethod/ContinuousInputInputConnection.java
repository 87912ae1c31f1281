/*
 * Splits typed text across a chain of fields so that input beyond one field's max length flows
 * into the next field. Both setComposingText and commitText first try the local commitText(text).
 * That method builds a copy of the field's text with the edit applied, keeping the input filters
 * but removing length filters. If the copy differs from the current text and a max length is set,
 * the first maxLength characters stay in this field. The rest is handed to the next field's
 * connection, which repeats the same steps down the chain. When this path handles the text, true
 * is returned and the wrapped connection is skipped; otherwise the call falls through to super.
 */
package com.galnotra.app.dcontrolsales.widget.inputmethod;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.inputmethod.InputConnectionWrapper;

import com.galnotra.app.dcontrolsales.widget.ContinuousEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于EditText的(类似索引的)连贯输入的分割输入组件输入连接，处理连贯输入逻辑.
 * <p/>
 * 主要实现了
 * <li>通过切断连贯串字符的方式向下一个输入框连贯输入</li>
 */
public class ContinuousInputInputConnection extends InputConnectionWrapper {

    @Nullable
    private ContinuousEditText mNextEditText;
    @NonNull
    private final ContinuousEditText mTargetEditText;

    public ContinuousInputInputConnection(@NonNull ContinuousEditText targetEditText, boolean fullEditor) {
        super(null, fullEditor);
        mTargetEditText = targetEditText;
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        // Composing text takes the same split path as final text; only when that path declines is
        // it composed normally.
        if (commitText(text)) {
            return true;
        }
        return super.setComposingText(text, newCursorPosition);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        if (commitText(text)) {
            return true;
        }
        return super.commitText(text, newCursorPosition);
    }


    /**
     * 设置分割输入组件中每一个独立EditText输入组件的后一个输入组件
     *
     * @param editText 输入组件
     */
    public void setNextEditText(@Nullable ContinuousEditText editText) {
        // With null, the overflow is dropped: this field is still trimmed, but nothing receives
        // the rest.
        mNextEditText = editText;
    }


    /**
     * The position computed here is an absolute index after insertion, not the IME's relative
     * cursor value. Example: cursor 2 with text "xy" gives 4.
     */
    public boolean commitText(@NonNull CharSequence text) {
        //视作插入操作，计算新的光标位置
        int selection = mTargetEditText.getSelectionStart();
        int newCursorPosition = selection + text.length();
        return commitTextForNewCursorPosition(text, newCursorPosition);
    }

    private boolean commitTextForNewCursorPosition(@NonNull CharSequence text, int newCursorPosition) {
        //拷贝源数据
        Editable origin = mTargetEditText.getText();
        // The edit is made on a copy so the field is only changed once the split point is known.
        Editable dest = Editable.Factory.getInstance().newEditable(origin);
        //拷贝源数据的过滤器，但去除长度过滤器
        if (null != origin) {
            InputFilter[] filters = origin.getFilters();
            List<InputFilter> afterFilters = new ArrayList<>();
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                // A length filter on the copy would cut off the overflow that must be passed to
                // the next field.
                if (!(filter instanceof InputFilter.LengthFilter)) {
                    afterFilters.add(filter);
                }
            }
            dest.setFilters(afterFilters.toArray(new InputFilter[0]));
        }
        //处理插入/替换操作
        int selectionStart = mTargetEditText.getSelectionStart();
        int selectionEnd = mTargetEditText.getSelectionEnd();
        // Equal bounds mean a plain cursor, so the text is inserted; otherwise it replaces the
        // selected range.
        if (selectionStart == selectionEnd) {
            //插入数据
            dest.insert(selectionStart, text);
        } else {
            //替换选中数据
            dest.replace(selectionStart, selectionEnd, text);
        }
        return processCursorAndText(text, dest, newCursorPosition);
    }

    private boolean processCursorAndText(@NonNull CharSequence text, @NonNull Editable dest, int newCursorPosition) {
        int maxLength = mTargetEditText.getMaxLength();
        Editable origin = mTargetEditText.getText();
        // Returns false when maxLength is negative or the edit would change nothing, so the caller
        // falls back to the wrapped connection.
        if (maxLength >= 0 && null != origin && !TextUtils.equals(dest, origin)) {
            int length = dest.length();
            //提取在当前输入组件(会覆盖或插入)保留的有效输入
            int selectionStart = mTargetEditText.getSelectionStart();
            // Example: max 4, text "ab", cursor 2, typed "cdef". The copy is "abcdef", end is 4,
            // the kept part is "cd" and the field becomes "abcd". The cursor is min(6, 4) = 4 and
            // "ef" goes on to the next field.
            int end = Math.min(length, maxLength);
            CharSequence saved = dest.subSequence(selectionStart, end);
            //保留在当前输入框的有效输入，替换原始输入
            origin.replace(selectionStart, origin.length(), saved);//保留插入操作
            int originLength = origin.length();
            //偏移光标位置(向后偏移当前输入的文字的长度)
            int cursor = selectionStart + text.length();
            mTargetEditText.setSelection(Math.min(cursor, originLength));
            //将无效输入(截取)转给下一个输入组件
            CharSequence toNext = dest.subSequence(end, length);
            proccessNextCursorAndText(toNext, newCursorPosition);
            return true;
        }
        return false;
    }

    private void proccessNextCursorAndText(@NonNull CharSequence toNext, int newCursorPosition) {
        if (null != mNextEditText && !TextUtils.isEmpty(toNext)) {
            // The overflow is inserted at the start of the next field, pushing that field's own
            // text to the right.
            mNextEditText.setSelection(0);
            //计算下一个输入框中的目标光标位置
            int nextCursor = newCursorPosition - mTargetEditText.getSelectionStart();
            ContinuousInputInputConnection connection = mNextEditText.getInputConnection();
            // Calls the private method of the same class directly, so the next field applies the
            // same trimming and passes its own overflow further along.
            if (connection.commitTextForNewCursorPosition(toNext, nextCursor)) {
                //处理求焦点及迁移第二个输入框光标至指定位置
                Editable origin = mNextEditText.getText();
                int originLength = mNextEditText.length();
                // Focus moves here only if the target cursor fits inside this field, or if this is
                // the last field, where the cursor is clamped. A larger value was already handled
                // by the nested call for a later field.
                if (null != origin && nextCursor > 0 && (nextCursor <= originLength || mNextEditText.getNextEditText() == null)) {
                    mNextEditText.requestFocus();
                    Selection.setSelection(origin, Math.min(nextCursor, originLength));
                }
            }
        }
    }
}
