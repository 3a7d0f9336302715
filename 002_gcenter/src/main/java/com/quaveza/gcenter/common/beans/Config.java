package com.quaveza.gcenter.common.beans;

import java.util.HashMap;

/**
 * 全局配置 (/x/gapp/config/info)
 */
public class Config {
    public String version = "";// 配置版本号
    public HashMap<String, String> configs;// ConfigBeen 字段名 -> 值
}
