/*
 * Contract that every question row holder meets, so QuestionAdapter can bind rows, restore picks,
 * attach clicks and apply the man style without knowing the concrete type; ComQHolder and
 * SexQHolder implement it.
 */
package com.quaveza.gcenter.common.view.user_label.interfaces;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.common.view.user_label.model.Question;

public abstract class QuestionVh extends RecyclerView.ViewHolder {
    public QuestionVh(View itemView) {
        super(itemView);
    }

    public abstract void setQuestion(Question question);

    public abstract Answer getAnswer();

    public abstract void setAnswer(Answer answer);

    /**
     * Implementations may ignore this flag, as SexQHolder does.
     */
    public abstract void setMan(boolean isMan);

    public abstract void setItemClickListener(ItemSelectListener<Answer> itemClickListener);

    public abstract int getAnswerIndex();

    public abstract Question getQuestion();
}
