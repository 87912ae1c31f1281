// Stand-in for com.baidaojuhe.library.baidaolibrary.helper.AnswerSelectedHelper (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.helper;

import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.entity.Answer;
import com.baidaojuhe.library.baidaolibrary.impl.OnAnswerSelectedImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected answers of a choice list in the order they were picked. In single mode a
 * new pick replaces the previous one.
 */
public class AnswerSelectedHelper implements OnAnswerSelectedImpl {
    private final boolean mIsSingle;
    private final List<Answer> mSelectedItems = new ArrayList<>();

    public AnswerSelectedHelper(boolean isSingle) {
        mIsSingle = isSingle;
    }

    @Override
    public boolean isSelected(Answer answer) {
        return mSelectedItems.contains(answer);
    }

    @Override
    public void setSelected(Answer answer, boolean selected) {
        if (!selected) {
            mSelectedItems.remove(answer);
            return;
        }
        if (mIsSingle) {
            mSelectedItems.clear();
        }
        if (!mSelectedItems.contains(answer)) {
            mSelectedItems.add(answer);
        }
    }

    @Override
    public List<Answer> getSelectedItems() {
        return new ArrayList<>(mSelectedItems);
    }

    @Override
    public void setSelectedItems(@Nullable List<Answer> list) {
        mSelectedItems.clear();
        if (list == null) {
            return;
        }
        for (Answer answer : list) {
            setSelected(answer, true);
        }
    }
}
