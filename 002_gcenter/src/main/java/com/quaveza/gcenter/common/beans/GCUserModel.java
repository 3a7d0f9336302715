package com.quaveza.gcenter.common.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Field names are the JSON keys, except in the nested classes where SerializedName gives another
 * key.
 */
public class GCUserModel {
    public String account;
    public String avatar;
    public String nickname;
    public double money;
    public String teen_mode_status;//Y表示开启，N 表示未开启
    //    成年人认证状态0：未认证；1：认证中；2：审核未通过；3：审核通过；

    public String cert_status;//已废弃 用 game_cert 中的 cert_status
    public int coin;
    public String telephone;
    public String weixin_nickname; //微信昵称
    public String weixin_avatar; //微信头像url
    public String mid; // mid
    public String open_id; //openid
    public String certification_desc;//认证状态描述
    public String teen_mode_desc;//防沉迷状态描述 防沉迷状态描述"防沉迷模式已开启"或"防沉迷模式未开启"
    public String feedback;// 上传反馈字段
    public GCUserModel.FaceVerifyInfo face_pre_check;// 统一人脸识别大开关配置
    public GCUserModel.CertInfo game_cert;// 答题信息
    public boolean is_pwd_set;// 密码是否设置
    public boolean is_account_set; // 是否设置账号

    public static final class FaceVerifyInfo{
        @SerializedName("face_check")
        public boolean need_face_check;// 用户是否需要人脸识别
        @SerializedName("survey_switch")
        public boolean question_switch;//答题开关
        /**
         * This defaults to true, so the skip button stays on when survey_skip_switch is absent.
         */
        @SerializedName("survey_skip_switch")
        public boolean question_alter_skip = true;//长提示跳过按钮是否开启
        @SerializedName("game_switch")
        public boolean withdraw_switch;//提现开关
        public int ab_group;
    }

    public static final class CertInfo {
        public static final int STATE_CLOSE = 0; //未认证/未开启
        public static final int STATE_OPEN = 1; // 已认证/已开启
        public boolean skip_switch; // 是否可以稍后
        public boolean cert_switch; // 认证开关
        /**
         * Both intervals are counted in days and stay 0 unless they are set.
         */
        public int teen_tip_interval; // 青少年模式提示间隔时间  单位：天
        public int cert_tip_interval; // 成人实名认证提示间隔时间 单位：天
        public int teen_mode; // 青少年模式是否打开 1. 开启 0：关闭
        public boolean is_teen; // 是否是青少年
        public int edition_cert_status; // 成年人认证状态
        public int visitor_cert_status; // 游客认证状态 0：未认证；1：认证中；2：审核未通过；3：审核通过；
        public int visitor_cert_mode; // 游客是否可以免认证直接玩 0 不可玩 1.可玩
    }
}
