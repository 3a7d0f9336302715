/*
 * Row holder for every non-sex question. It shows the question title in a text view and lays the
 * answer options out in a GCEqualLayout. That layout is fed by a QAKitAdapter that builds a
 * ComQAKit for each option. Selection, the click listener and the man style are all passed on to
 * that inner adapter, so this holder keeps only the bound Question and its views.
 */
package com.quaveza.gcenter.common.view.user_label.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.view.user_label.adapters.QAKitAdapter;
import com.quaveza.gcenter.common.view.user_label.interfaces.ItemSelectListener;
import com.quaveza.gcenter.common.view.user_label.interfaces.QuestionVh;
import com.quaveza.gcenter.common.view.user_label.kit.BaseQAKit;
import com.quaveza.gcenter.common.view.user_label.kit.ComQAKit;
import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.common.view.user_label.model.Question;
import com.quaveza.gcenter.sdk.view.GCEqualLayout;

public class ComQHolder extends QuestionVh {

    private TextView tvQuestion;
    private QAKitAdapter<BaseQAKit> mAdapter;
    private Question question;

    public ComQHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself;
        // SexQHolder uses the same layout.
        super(layoutInflater.inflate(R.layout.gc_sdk_base_layout_question_group, parent, false));
        init(context);
    }

    private void init(Context context) {
        tvQuestion = (TextView) itemView.findViewById(R.id.quest_name);
        GCEqualLayout evAnswer = (GCEqualLayout) itemView.findViewById(R.id.quest_answer);
        // Options here sit 16 apart, against 10 in SexQHolder.
        evAnswer.setChildGap(16);
        evAnswer.setWrapChildren(false);
        mAdapter = new QAKitAdapter<BaseQAKit>(context) {
            @Override
            public BaseQAKit getView(int position) {
                // A new ComQAKit is made on every call, whatever the position.
                return new ComQAKit(this.context);
            }
        };
        evAnswer.setAdapter(mAdapter);
    }

    @Override
    public void setQuestion(Question question) {
        this.question = question;
        tvQuestion.setText(question.title);
        // The question must be non-null because title is read directly; QuestionAdapter skips null
        // questions before calling this.
        mAdapter.setData(question.answerModels);
    }

    @Override
    public Answer getAnswer() {
        return mAdapter == null ? null : mAdapter.getSelectAnswer();
    }

    @Override
    public void setAnswer(Answer answer) {
        mAdapter.setSelectAnswer(answer);
    }

    @Override
    public void setMan(boolean man) {
        if (mAdapter != null) {
            // Of the two holders, only this one reacts to the sex answer, switching its options'
            // style through the adapter.
            mAdapter.setIsManStyle(man);
        }
    }

    @Override
    public void setItemClickListener(ItemSelectListener<Answer> itemClickListener) {
        if (mAdapter != null) {
            mAdapter.setItemSelectCallback(itemClickListener);
        }
    }

    @Override
    public int getAnswerIndex() {
        return mAdapter != null ? mAdapter.getSelectIndex() : -1;
    }

    @Override
    public Question getQuestion() {
        return question;
    }
}
