package com.quaveza.gcenter.common.beans;

/**
 * 实名认证/青少年模式提示
 */
public class AntiAddictionModel {
    public int cert_status;// 0：未认证；1：认证中；2：审核未通过；3：审核通过；
    public String title = "";
    public String content = "";
}
