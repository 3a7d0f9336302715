/*
 * Gson-mapped questionnaire question; the JSON key subject_list fills answerModels, the options
 * shown as choices.
 */
package com.quaveza.gcenter.common.view.user_label.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * <p>
 * · 填写用户问卷数据所需要使用的Model
 */
public class Question {

    /**
     * Values of type; only SEX changes the holder and sets off the man broadcast, while AGE is
     * treated like any other value.
     */
    public static final int SEX = 1;
    public static final int AGE = 2;
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "tag")
    public String tag;
    @SerializedName(value = "type")
    public int type;
    @SerializedName(value = "subject_list")
    public ArrayList<Answer> answerModels;

}
