package com.quaveza.gcenter.common.view.user_label.model;

/**
 * 问卷的一个选项
 */
public class Answer {
    /**
     * Held as a String, so compare it with "1" using equals, not ==.
     */
    public String answer;// 选项值，上传用；性别题 "1" 为男
    public String subject;// 选项文字
}
