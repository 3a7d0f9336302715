/*
 * Holds the user questionnaire: its title, its list of questions and two flags about the user.
 */
package com.quaveza.gcenter.common.view.user_label.model;

import java.util.ArrayList;

/**
 * 用户问卷 (/x/guide/collect/info)
 */
public class QuestionModel {
    public String title;
    public ArrayList<Question> topic_list;
    public boolean student_flag;// 用户是S
    public boolean answer_flag;// 用户已经回答过
}
