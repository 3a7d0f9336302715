package com.quaveza.gcenter.common.beans;

/**
 * 悬浮球红点
 */
public class GCFloatDotBean {
}
