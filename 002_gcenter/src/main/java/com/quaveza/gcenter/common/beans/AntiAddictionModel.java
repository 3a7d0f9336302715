/*
 * Holds a title and a content text, both defaulting to empty strings.
 */
package com.quaveza.gcenter.common.beans;

/**
 * 实名认证/青少年模式提示
 */
public class AntiAddictionModel {
    public String title = "";
    public String content = "";
}
