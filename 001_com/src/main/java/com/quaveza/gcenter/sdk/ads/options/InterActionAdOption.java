package com.quaveza.gcenter.sdk.ads.options;

/**
 * 插屏广告加载参数配置
 */
public class InterActionAdOption {
}
