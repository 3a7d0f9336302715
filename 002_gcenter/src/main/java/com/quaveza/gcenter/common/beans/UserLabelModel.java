/*
 * Holds user-label flags, the questionnaire way code and its url.
 */
package com.quaveza.gcenter.common.beans;

/**
 * 用户标签V2
 */
public class UserLabelModel {
    public boolean is_student;
    public boolean needshow;
    public int way;// 1: H5问卷(url)  2: 原生问卷
    public String url;
}
