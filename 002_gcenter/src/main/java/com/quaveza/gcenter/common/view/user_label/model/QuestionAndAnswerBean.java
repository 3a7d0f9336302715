/*
 * Pairs a question with the answer chosen for it and gives the question's tag for reporting.
 */
package com.quaveza.gcenter.common.view.user_label.model;

public class QuestionAndAnswerBean {
    private Question question;
    private Answer answer;

    public void setQuestion(Question question) {
        this.question = question;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public String getReportTag() {
        // An empty tag is returned when no question is set.
        return question == null ? "" : question.tag;
    }
}
