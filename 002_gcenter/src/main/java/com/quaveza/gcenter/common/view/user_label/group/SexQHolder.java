/*
 * Row holder for the sex question. It uses the same layout and inner-adapter design as ComQHolder,
 * but each option is a SexQAKit and options sit 10 apart. QuestionAdapter picks it only for type
 * Question.SEX, and clicks on its options set off the man broadcast to all bound holders.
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
import com.quaveza.gcenter.common.view.user_label.kit.SexQAKit;
import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.common.view.user_label.model.Question;
import com.quaveza.gcenter.sdk.view.GCEqualLayout;

public class SexQHolder extends QuestionVh {

    private TextView tvQuestion;

    /**
     * Public, unlike ComQHolder's adapter; getAnswer and setAnswer use it without a null check and
     * rely on init having run in the constructor.
     */
    public QAKitAdapter<SexQAKit> mAdapter;
    private Question question;

    public SexQHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        super(layoutInflater.inflate(R.layout.gc_sdk_base_layout_question_group, parent, false));
        init(context);
    }

    private void init(Context context) {
        tvQuestion = (TextView) itemView.findViewById(R.id.quest_name);
        GCEqualLayout evAnswer = (GCEqualLayout) itemView.findViewById(R.id.quest_answer);
        evAnswer.setChildGap(10);
        evAnswer.setWrapChildren(false);
        mAdapter = new QAKitAdapter<SexQAKit>(context) {
            @Override
            public SexQAKit getView(int position) {
                // One fresh SexQAKit per call, independent of position.
                return new SexQAKit(this.context);
            }
        };
        evAnswer.setAdapter(mAdapter);
    }

    @Override
    public void setQuestion(Question question) {
        this.question = question;
        tvQuestion.setText(question.title);
        // The option list comes from subject_list in the question JSON.
        mAdapter.setData(question.answerModels);
    }

    @Override
    public Answer getAnswer() {
        return mAdapter.getSelectAnswer();
    }

    @Override
    public void setAnswer(Answer answer) {
        mAdapter.setSelectAnswer(answer);
    }

    /**
     * Called by the man broadcast like every other holder, but leaves this row's look unchanged.
     */
    @Override
    public void setMan(boolean man) {
        //no need to implementation
    }

    @Override
    public void setItemClickListener(ItemSelectListener<Answer> itemClickListener) {
        if (mAdapter != null) {
            mAdapter.setItemSelectCallback(itemClickListener);
        }
    }

    @Override
    public int getAnswerIndex() {
        // -1 is returned when there is no adapter; otherwise the index comes from the adapter's
        // own selection.
        return mAdapter != null ? mAdapter.getSelectIndex() : -1;
    }

    @Override
    public Question getQuestion() {
        return question;
    }


}
