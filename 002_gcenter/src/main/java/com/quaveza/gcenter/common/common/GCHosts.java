/*
 * Holds the fixed server origins and H5 page addresses as string constants, plus helpers that
 * build a request URL by putting a path after one of the origins.
 */
package com.quaveza.gcenter.common.common;

/**
 * 服务端地址及H5页面地址
 */
public class GCHosts {

    public static final String BASE_HOST = "https://api.gcenter.example";
    public static final String IVA_HOST = "https://iva.gcenter.example";
    public static final String MARKET_HOST = "https://market.gcenter.example";
    public static final String GAPP_HOST = "https://gapp.gcenter.example";
    public static final String NEW_HOST = "https://newapi.gcenter.example";
    public static final String NEW_OPENID_HOST = "https://openid.gcenter.example";

    // H5 页面
    public static final String H5_HOST = "https://h5.gcenter.example";
    /**
     * Each H5 page address is H5_HOST followed by a fixed path, worked out once when the class
     * loads.
     */
    public static final String FEEDBACK_URL = H5_HOST + "/feedback";// 意见反馈
    public static final String WITHDRAW_URL = H5_HOST + "/withdraw";// 提现
    public static final String PERSONAL_URL = H5_HOST + "/personal";// 个人中心

    /**
     * Plain concatenation with no separator check, so the path has to bring its own leading slash:
     * "/x/gapp/config/info" gives BASE_HOST immediately followed by that path.
     */
    public static String getBaseHostUrl(String path) {
        return BASE_HOST + path;
    }

    public static String getIvaHostUrl(String path) {
        return IVA_HOST + path;
    }

    public static String getMarketHostUrl(String path) {
        return MARKET_HOST + path;
    }
}
