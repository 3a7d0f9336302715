package com.quaveza.gcenter.common.beans;

/**
 * 防沉迷时长提示
 */
public class TeenStatusModel {
    public boolean need_tip;// 是否需要提示
    public String content = "";
}
