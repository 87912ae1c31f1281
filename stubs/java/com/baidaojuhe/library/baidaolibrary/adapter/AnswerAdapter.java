// Stand-in for com.baidaojuhe.library.baidaolibrary.adapter.AnswerAdapter (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.baidaojuhe.library.baidaolibrary.R;
import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.entity.Answer;
import com.baidaojuhe.library.baidaolibrary.impl.OnAnswerSelectedImpl;

import net.tellarel.app.library.adapter.IArrayAdapter;

/**
 * Rows of answers, each checked while selected in the given OnAnswerSelectedImpl. A tap selects
 * the answer; in multiple mode a tap on a selected answer unselects it, in single mode it stays.
 */
public class AnswerAdapter extends ArrayAdapter<Answer, BaseViewHolder> {
    @NonNull
    private final OnAnswerSelectedImpl mAnswerSelected;
    private final boolean mIsSingle;

    public AnswerAdapter(@NonNull OnAnswerSelectedImpl answerSelected, boolean isSingle) {
        mAnswerSelected = answerSelected;
        mIsSingle = isSingle;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(R.layout.bd_item_answer, parent) {
            @Override
            public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
                super.onBindDatas(adapter, position);
                Answer answer = getItem(position);
                CheckedTextView tvAnswer = (CheckedTextView) itemView;
                tvAnswer.setText(answer.getContent());
                tvAnswer.setChecked(mAnswerSelected.isSelected(answer));
                itemView.setOnClickListener(v -> {
                    boolean selected = mAnswerSelected.isSelected(answer);
                    mAnswerSelected.setSelected(answer, mIsSingle || !selected);
                    notifyDataSetChanged();
                });
            }
        };
    }
}
