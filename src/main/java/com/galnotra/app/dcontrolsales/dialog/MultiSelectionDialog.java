/*
 * List dialog where the user ticks any number of Answer items and confirms them as a group.
 * Selection state lives in an AnswerSelectedHelper. The AnswerAdapter gets this dialog as its
 * OnAnswerSelectedImpl, so each row asks the dialog, which asks the helper. Changes made through
 * the setters redraw the whole list, and onConfirm dismisses before passing the current selection
 * to the optional listener.
 */
package com.galnotra.app.dcontrolsales.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.baidaojuhe.library.baidaolibrary.adapter.AnswerAdapter;
import com.baidaojuhe.library.baidaolibrary.dialog.ChooseListDialog;
import com.baidaojuhe.library.baidaolibrary.entity.Answer;
import com.baidaojuhe.library.baidaolibrary.helper.AnswerSelectedHelper;
import com.baidaojuhe.library.baidaolibrary.impl.OnAnswerSelectedImpl;

import java.util.Collection;
import java.util.List;

public class MultiSelectionDialog extends ChooseListDialog implements OnAnswerSelectedImpl {

    /**
     * The dialog's one source of selection state. The adapter reads it through isSelected.
     */
    private AnswerSelectedHelper mSelectedHelper;

    @Nullable
    private OnMultiSelectedListener mMultiSelectedListener;

    private AnswerAdapter mAnswerAdapter;

    public MultiSelectionDialog(Context context, @NonNull Collection<Answer> collection) {
        super(context);
        setConfirmVisibility(View.VISIBLE);
        setCancelVisibility(View.VISIBLE);
        mSelectedHelper = new AnswerSelectedHelper(false);
        // Passing this gives the adapter a way to read and change selection through the dialog's
        // methods below.
        mAnswerAdapter = new AnswerAdapter(this, false);
        mAnswerAdapter.set(collection);
        setAdapter(mAnswerAdapter);
    }

    @Override
    public boolean isSelected(Answer answer) {
        return mSelectedHelper.isSelected(answer);
    }

    @Override
    public void setSelected(Answer answer, boolean selected) {
        mSelectedHelper.setSelected(answer, selected);
        // notifyDataSetChanged rebinds every row, so the ticks stay in step with the helper after
        // each change.
        mAnswerAdapter.notifyDataSetChanged();
    }

    @Override
    public List<Answer> getSelectedItems() {
        return mSelectedHelper.getSelectedItems();
    }

    @Override
    public void setSelectedItems(List<Answer> list) {
        mSelectedHelper.setSelectedItems(list);
        mAnswerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirm(View view) {
        dismiss();
        if (mMultiSelectedListener != null) {
            // The list comes straight from the helper at the moment of confirm.
            mMultiSelectedListener.onMultiSelected(this, getSelectedItems());
        }
    }

    public void setOnMultiSelectedListener(OnMultiSelectedListener multiSelectedListener) {
        mMultiSelectedListener = multiSelectedListener;
    }

    public interface OnMultiSelectedListener {
        void onMultiSelected(MultiSelectionDialog dialog, List<Answer> list);
    }
}
