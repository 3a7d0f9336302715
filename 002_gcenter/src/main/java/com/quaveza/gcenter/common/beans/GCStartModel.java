package com.quaveza.gcenter.common.beans;

import java.util.HashMap;

/**
 * 游戏启动配置 (/x/v1/app/config)
 */
public class GCStartModel {
    public String ad_category = "";// 广告分类
    public String ad_video_slot_id = "";// 激励视频广告位
    public String ad_gdt_slot_id = "";// 广点通广告位
    public HashMap<String, String> extra_slot_config;// 其它广告位配置 key -> 值(json 或字符串)
}
