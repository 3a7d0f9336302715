package com.quaveza.gcenter.sdk.ads.options;

/**
 * 激励视频加载参数配置
 */
public class RewardVideoOption {

    /**
     * 设置当前广告位
     */
    public String index = "unset";

}
