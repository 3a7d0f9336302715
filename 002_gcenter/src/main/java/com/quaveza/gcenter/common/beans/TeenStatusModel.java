package com.quaveza.gcenter.common.beans;

/**
 * 防沉迷时长提示
 */
public class TeenStatusModel {
}
