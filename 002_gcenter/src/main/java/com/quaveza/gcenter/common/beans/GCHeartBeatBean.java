/*
 * Gson-mapped heartbeat data: visitor certification status, anti-addiction info, float-window
 * settings and dynamic configuration kept as a raw JsonObject. The TYPE_ANTI_* constants name the
 * values of CertAntiInfo.antiType.
 */
package com.quaveza.gcenter.common.beans;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class GCHeartBeatBean {
    // config接口中的防沉迷码
    public static final int TYPE_ANTI_NONE = 0; //无
    public static final int TYPE_ANTI_TIME = 1; // 游戏未成年人防沉迷系统生效状态-疲劳时间状态
    public static final int TYPE_ANTI_TIME_LONG_IN_WEEK = 2; // 游戏未成年人防沉迷系统生效状态-周末未成年人超过3小时申请解除防沉迷状态
    public static final int TYPE_ANTI_TIME_LONG_IN_WORK = 3; // 游戏未成年人防沉迷系统生效状态-工作日未成年人超过90分钟状态


    public int visitor_cert_status; // 0：未认证；1：认证中；2：审核未通过；3：审核通过；

    @SerializedName("cert_anti")
    public CertAntiInfo certAntiInfo;

    @SerializedName("float_window")
    public GCFloatDotBean floatDotBean;

    @SerializedName("dynamic_conf")
    public JsonObject dynamicConfig; //动态配置项


    /**
     * If the JSON lacks these keys, the initialized defaults remain: no warning and
     * TYPE_ANTI_NONE.
     */
    public static final class CertAntiInfo {
        @SerializedName("is_anti")
        public boolean needWarnAnti = false;//需要展示防沉迷警告
        @SerializedName("code")
        public int antiType = 0;
    }
}
