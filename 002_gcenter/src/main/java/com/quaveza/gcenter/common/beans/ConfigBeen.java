/*
 * Holds SDK and game configuration as public fields, all strings except one boolean. Most strings
 * default to empty, while the three carrier login-protocol URLs start as null. update sets a field
 * by its exact public name through reflection, converting the value only for boolean fields, and
 * logs and ignores names it cannot find. cloneSelf returns a field-by-field copy and falls back to
 * the shared Empty instance if cloning fails. toString prints most fields.
 */
package com.quaveza.gcenter.common.beans;

import android.util.Log;

import java.lang.reflect.Field;

public class ConfigBeen implements Cloneable {
    /**
     * A single shared instance with default values, returned by cloneSelf when cloning fails;
     * every caller that receives it holds the same object.
     */
    public static final ConfigBeen Empty = new ConfigBeen();

    //SDK本地版本号
    public String Local_SDK_VERSION = "";
    //config字段版本号
    public String Local_CONFIG_VERSION = "";

    public String APP_NAME_CN = "";//游戏名称  中国
    public String APP_NAME_EN = "";//游戏名称  英文;


    public String APP_ACCOUNT_ID = "";//游戏在未接入sdk前 使用的账号体系id，便于数据修复
    public String NATIVE_ID = "";//  mediaId 渠道信息

    public String WX_LOGIN_APP_ID = "";//微信登录APPID

    public String WX_LOGIN_APP_SECRET = "";//微信登录Secret

    public String QQ_LOGIN_APP_ID = "";//QQ登录APPID

    public String CMCC_LOGIN_APP_ID = "";//中国移动登录APPID
    public String CMCC_LOGIN_APP_SECRET = "";//中国移动登录APPSECRET

    public String CUCC_LOGIN_APP_ID = "";//中国联通登录APPID
    public String CUCC_LOGIN_APP_SECRET = "";//中国联通登录APPSECRET

    public String WX_SHARE_APP_ID = "";//微信分享APPID
    public String QQ_SHARE_APP_ID = "";//QQ分享 APPID
    public String WEIBO_SHARE_APP_ID = "";//微博分享APPID

    /**
     * These three have no initializer, so they stay null until updated, unlike the other strings.
     */
    public String PROTOCOL_CMCC_LOGIN_URL; //中国移动 登录协议
    public String PROTOCOL_CTCC_LOGIN_URL; //中国电信 登录协议
    public String PROTOCOL_CUCC_LOGIN_URL; //中国联通 登录协议

    public String PROTOCOL_USER_URL = "";// 用户协议url
    public String PROTOCOL_PRIVACY_URL = "";// 隐私协议url

    public String APP_PLATFORM = "";//区分平台的key;
    public String VERSION_APP_ID = "";//更新接口申请的appId
    public String GLOBAL_CONFIG_FLAG_APP_ID = "";//接口flag申请的appId
    public String ABTEST_APP_ID = "";//abtest实验ID
    public String ABTEST_MAIDIAN_TOPICID = "";//abtest实验topicId上报参数

    public String GAME_SOURCE = "";//游戏source
    public String GAME_APP_ID = "";//游戏app_id
    public String GAME_LOGIN_MODEL = "0";//-1：游戏免登陆；0:自动登陆（默认）；1：屏蔽自动登陆，手动出登陆window
    public String GAME_LOGIN_WAY = "0"; // -1：跳出登录页面，手动登陆  0：自动登陆  1：游客登陆

    public String QTT_LOGIN_WAY = "3"; // 登录方式展示类型

    public String DEFAULT_PAY_APP_ID = "";
    public String DEFAULT_PAY_USER_TYPE = "";
    public String DEFAULT_PAY_SCENE_ID = "";

    public String FLOAT_CONFIG = "";//悬浮球配置

    public String PAY_RESULT_QUERY_URL = ""; //支付结果查询地址

    /**
     * update fills this through Boolean.valueOf: "true" in any letter case gives true, and any
     * other text, including null, gives false.
     */
    public boolean CULOG_ENABLE = false;// 联通日志开关

    public String FEEDBACK_CHANNEL = "";// 反馈channel id

    /**
     * Leaves out the local version fields, the carrier protocol URLs, QTT_LOGIN_WAY, FLOAT_CONFIG,
     * PAY_RESULT_QUERY_URL, CULOG_ENABLE and FEEDBACK_CHANNEL.
     */
    @Override
    public String toString() {
        return "ConfigBeen{" +
                "APP_NAME_CN='" + APP_NAME_CN + '\'' +
                ", APP_NAME_EN='" + APP_NAME_EN + '\'' +
                ", APP_ACCOUNT_ID='" + APP_ACCOUNT_ID + '\'' +
                ", NATIVE_ID='" + NATIVE_ID + '\'' +
                ", WX_LOGIN_APP_ID='" + WX_LOGIN_APP_ID + '\'' +
                ", WX_LOGIN_APP_SECRET='" + WX_LOGIN_APP_SECRET + '\'' +
                ", QQ_LOGIN_APP_ID='" + QQ_LOGIN_APP_ID + '\'' +
                ", CMCC_LOGIN_APP_ID='" + CMCC_LOGIN_APP_ID + '\'' +
                ", CMCC_LOGIN_APP_SECRET='" + CMCC_LOGIN_APP_SECRET + '\'' +
                ", CUCC_LOGIN_APP_ID='" + CUCC_LOGIN_APP_ID + '\'' +
                ", CUCC_LOGIN_APP_SECRET='" + CUCC_LOGIN_APP_SECRET + '\'' +
                ", WX_SHARE_APP_ID='" + WX_SHARE_APP_ID + '\'' +
                ", QQ_SHARE_APP_ID='" + QQ_SHARE_APP_ID + '\'' +
                ", WEIBO_SHARE_APP_ID='" + WEIBO_SHARE_APP_ID + '\'' +
                ", PROTOCOL_USER_URL='" + PROTOCOL_USER_URL + '\'' +
                ", PROTOCOL_PRIVACY_URL='" + PROTOCOL_PRIVACY_URL + '\'' +
                ", APP_PLATFORM='" + APP_PLATFORM + '\'' +
                ", VERSION_APP_ID='" + VERSION_APP_ID + '\'' +
                ", GLOBAL_CONFIG_FLAG_APP_ID='" + GLOBAL_CONFIG_FLAG_APP_ID + '\'' +
                ", ABTEST_APP_ID='" + ABTEST_APP_ID + '\'' +
                ", ABTEST_MAIDIAN_TOPICID='" + ABTEST_MAIDIAN_TOPICID + '\'' +
                ", GAME_SOURCE='" + GAME_SOURCE + '\'' +
                ", GAME_APP_ID='" + GAME_APP_ID + '\'' +
                ", GAME_LOGIN_MODEL='" + GAME_LOGIN_MODEL + '\'' +
                ", GAME_LOGIN_WAY='" + GAME_LOGIN_WAY + '\'' +
                ", DEFAULT_PAY_APP_ID=" + DEFAULT_PAY_APP_ID + '\'' +
                ", DEFAULT_PAY_USER_TYPE=" + DEFAULT_PAY_USER_TYPE + '\'' +
                ", DEFAULT_PAY_SCENE_ID=" + DEFAULT_PAY_SCENE_ID + '\'' +
                '}';
    }


    /**
     * Cloning succeeds because the class implements Cloneable; the catch branch returns Empty
     * instead of a private copy.
     */
    public ConfigBeen cloneSelf() {
        ConfigBeen tar;
        try {
            // Object.clone copies each field reference, and since strings are immutable, later
            // updates on either object do not affect the other.
            tar = (ConfigBeen) this.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            tar = Empty;
        }
        return tar;
    }

    // ................................................................................
    // reflex
    // ................................................................................


    public void update(String key, String value) {
        try {
            // getField finds only public fields and matches case exactly, so "APP_NAME_CN" is
            // found while "app_name_cn" is not.
            Field field = ConfigBeen.class.getField(key);
            field.setAccessible(true);
            // Boolean fields get Boolean.valueOf(value), so "TRUE" becomes true; string fields
            // receive the value unchanged, including null.
            field.set(ConfigBeen.this, field.getType() == boolean.class ? Boolean.valueOf(value) : value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // On failure the object keeps its previous values, and the caller gets no exception,
            // only this log line.
            Log.i("GCenterSdkLog", String.format("[%s]更新失败", key));
        }
    }

}
