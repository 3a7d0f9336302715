package com.quaveza.gcenter.sdk.model;

/**
 * 打开网页的参数
 */
public class WebPageOption {

    /**
     * 页面地址
     */
    public String url;

    /**
     * 是否横屏打开
     */
    public boolean landscape;
}
