package com.quaveza.gcenter.sdk.ads.options;

/**
 * 抽奖弹窗Banner广告参数配置
 */
public class LotBannerOption {
}
