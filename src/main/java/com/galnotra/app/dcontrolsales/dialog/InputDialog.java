/*
 * Dialog with one text field that caps input length, can show a character counter, and returns the
 * entered text on confirm. The constructor fixes the length limit and the line mode for the
 * dialog's whole life. setHint and setContent adjust the field afterwards, and onConfirm hands the
 * text to the optional listener after dismissing.
 */
package com.galnotra.app.dcontrolsales.dialog;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.dialog.ChooseDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.galnotra.app.dcontrolsales.R;

public class InputDialog extends ChooseDialog {

    @BindView(R.id.bd_et_content)
    AppCompatEditText mBdEtContent;
    @BindView(R.id.bd_tv_count)
    TextView mBdTvCount;

    @Nullable
    private OnInputSavedListener mInputSavedListener;

    /**
     * @param maxLength 最大字数
     * @param maxLines  行数, 1表示单行
     */
    public InputDialog(Context context, @IntRange(from = 0, to = Integer.MAX_VALUE) int maxLength, @IntRange(from = 1, to = Integer.MAX_VALUE) int maxLines) {
        super(context);
        setContentView(R.layout.dialog_delimit_data);
        // maxLines of 1 also switches to single-line mode and hides the counter. The line count is
        // set after it, because leaving single-line mode clears the line limit.
        mBdEtContent.setSingleLine(maxLines == 1);
        mBdEtContent.setMaxLines(maxLines);
        // The filter rejects any characters past maxLength, so a maxLength of 0 leaves the field
        // unable to take text.
        mBdEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (maxLines == 1) {
            mBdTvCount.setVisibility(View.GONE);
        } else {
            mBdTvCount.setVisibility(View.VISIBLE);
            RxTextView.afterTextChangeEvents(mBdEtContent).subscribe(event -> {
                Editable editable = event.editable();
                // The counter shows the trimmed length, while the filter counts every character.
                // With maxLength 20 and the text "  ab ", it reads 2/20 even though five
                // characters are used.
                mBdTvCount.setText(String.format("%1$s/%2$s", TextUtils.isEmpty(editable) ? 0 : editable.toString().trim().length(), maxLength));
            });
        }
    }

    /**
     * 设置hint
     */
    public void setHint(CharSequence hint) {
        mBdEtContent.setHint(hint);
    }

    /**
     * 设置初始内容
     */
    public void setContent(CharSequence text) {
        mBdEtContent.setText(text);
        Editable editable = mBdEtContent.getText();
        // Moves the cursor to the end of the new text, or to 0 when there is no Editable.
        Selection.setSelection(editable, editable != null ? editable.length() : 0);
    }

    @Override
    public void onConfirm(View view) {
        dismiss();
        if (mInputSavedListener != null) {
            // Passes the field's Editable as it stands, untrimmed.
            mInputSavedListener.onInputSaved(this, mBdEtContent.getText());
        }
    }

    public void setOnInputSavedListener(OnInputSavedListener inputSavedListener) {
        mInputSavedListener = inputSavedListener;
    }

    public interface OnInputSavedListener {
        void onInputSaved(InputDialog dialog, CharSequence text);
    }


}
