// Stand-in for com.baidaojuhe.library.baidaolibrary.impl.OnAnswerSelectedImpl (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.impl;

import com.baidaojuhe.library.baidaolibrary.entity.Answer;

import java.util.List;

/**
 * Keeps which answers of a choice list are selected; AnswerAdapter reads and changes it.
 */
public interface OnAnswerSelectedImpl {

    boolean isSelected(Answer answer);

    void setSelected(Answer answer, boolean selected);

    List<Answer> getSelectedItems();

    void setSelectedItems(List<Answer> list);
}
