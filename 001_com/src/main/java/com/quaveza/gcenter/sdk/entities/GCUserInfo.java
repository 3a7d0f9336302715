/*
 * User info returned to the game after login: a ticket and a platform, both printed by toString.
 */
package com.quaveza.gcenter.sdk.entities;

/**
 * 登录成功后返回给游戏的用户信息
 */
public class GCUserInfo {

    public String ticket;
    public String platform;

    @Override
    public String toString() {
        return "GCUserInfo{" +
                "ticket='" + ticket + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
