/*
 * Drives a RecyclerView questionnaire in which each Question becomes a row showing its title and
 * answer choices. Picks are kept per Question rather than per holder, and each bind pushes the
 * question's pick back into whichever holder shows it. A click records the pick. For the sex
 * question, the click also sends a man flag to every holder bound so far. The Answer then goes to
 * the optional callback, and callers read the results through checkAllSelect and getAllAnswer.
 */
package com.quaveza.gcenter.common.view.user_label.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.view.user_label.group.ComQHolder;
import com.quaveza.gcenter.common.view.user_label.group.SexQHolder;
import com.quaveza.gcenter.common.view.user_label.interfaces.ItemSelectListener;
import com.quaveza.gcenter.common.view.user_label.interfaces.QuestionVh;
import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.common.view.user_label.model.Question;
import com.quaveza.gcenter.common.view.user_label.model.QuestionAndAnswerBean;
import com.quaveza.gcenter.sdk.common.GCCode;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionVh> {

    private IBase1CallBack<Answer> callBack;
    private ArrayList<Question> questions;
    private final Context context;
    private LayoutInflater inflater;

    /**
     * Every holder bound at least once, each listed once; handleManSet walks this list.
     */
    private ArrayList<QuestionVh> questionVhs = new ArrayList<>();
    // 每道题的选择：行会被复用，选择按题保存
    private final HashMap<Question, Answer> selected = new HashMap<>();

    public QuestionAdapter(@NonNull Context context, @NonNull ArrayList<Question> questions) {
        this.questions = questions;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public QuestionVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        QuestionVh holder;
        // The viewType is the question's type field from getItemViewType; only Question.SEX (1)
        // gets SexQHolder, and every other value, AGE included, gets ComQHolder.
        if (viewType == Question.SEX) {
            holder = new SexQHolder(context, inflater, viewGroup);
        } else {
            holder = new ComQHolder(context, inflater, viewGroup);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull QuestionVh holder, int position) {
        if (!(position >= 0 && position < questions.size())) {
            return;
        }
        final Question question = questions.get(position);
        if (question == null) {
            return;
        }
        // Registering here lets a sex pick made in any row reach this holder through handleManSet.
        addQAKitViewHolder(holder);
        holder.setQuestion(question);
        // Restores this question's pick, or null if there is none, so a reused holder drops the
        // previous row's selection.
        holder.setAnswer(selected.get(question));
        holder.setItemClickListener(new ItemSelectListener<Answer>() {
            @Override
            public void onItemClick(int position, Answer model) {
                selected.put(question, model);
                if (question.type == Question.SEX) {
                    // Only an answer string of exactly "1" counts as man; any other value, null
                    // included, gives false.
                    handleManSet("1".equals(model.answer));
                }
                handleItemClick(model);
            }
        });
    }

    private void handleItemClick(Answer answer) {
        if (callBack != null) {
            callBack.onCallBack(GCCode.CODE_SUCCESS, answer);
        }
    }

    private void addQAKitViewHolder(QuestionVh qaKitViewHolder) {
        if (!questionVhs.contains(qaKitViewHolder)) {
            questionVhs.add(qaKitViewHolder);
        }
    }

    private void handleManSet(boolean isMan) {
        for (QuestionVh vh : questionVhs) {
            if (vh != null) {
                vh.setMan(isMan);
            }
        }
    }

    /**
     * True when every non-null question has a pick; an empty list, or one holding only nulls, also
     * gives true.
     */
    public boolean checkAllSelect() {
        for (Question question : questions) {
            if (question != null && selected.get(question) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Pairs each answered question with its pick in list order, leaving out nulls and unanswered
     * questions, so the result can be shorter than questions.
     */
    public ArrayList<QuestionAndAnswerBean> getAllAnswer() {
        ArrayList<QuestionAndAnswerBean> questionAndAnswerBeans = new ArrayList<>();
        for (Question question : questions) {
            if (question == null) {
                continue;
            }

            Answer answer = selected.get(question);
            if (answer != null) {
                QuestionAndAnswerBean bean = new QuestionAndAnswerBean();
                bean.setAnswer(answer);
                bean.setQuestion(question);
                questionAndAnswerBeans.add(bean);
            }
        }
        return questionAndAnswerBeans;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return questions.get(position).type;
    }

    public void setCallBack(IBase1CallBack<Answer> callBack) {
        this.callBack = callBack;

    }
}
