package com.quaveza.gcenter.sdk.ads.options;

/**
 * 小额提现参数配置
 */
public class SmallAmountWithDrawOption {

    /**
     * 设置当前广告位
     */
    public String index = "unset";

}
