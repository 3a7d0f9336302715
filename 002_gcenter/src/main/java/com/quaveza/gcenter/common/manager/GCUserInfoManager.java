/*
 * Keeps the login session in one lazily created singleton: g_token, ticket, role and server ids, a
 * visitor flag and the verify state. Every string setter turns null into an empty string, so those
 * getters never return null. isLogin is true exactly when the g_token is non-empty, and clear
 * restores every field to its initial value.
 */
package com.quaveza.gcenter.common.manager;

import android.text.TextUtils;

/**
 * 登录状态：g_token、ticket、角色及区服、实名状态
 */
public class GCUserInfoManager {

    // getVerifyState: 0 已获取token  1 未完成token获取  -1 获取token失败
    public static final int VERIFY_STATE_SUCCESS = 0;
    public static final int VERIFY_STATE_PENDING = 1;
    public static final int VERIFY_STATE_FAILED = -1;

    private String gToken = "";
    private String ticket = "";
    private String roleId = "";
    private String serverId = "";
    private boolean visitor = false;
    /**
     * Starts as VERIFY_STATE_PENDING and clear sets it back; setVerifyState stores any int without
     * checking it against the three constants.
     */
    private int verifyState = VERIFY_STATE_PENDING;

    private static class Inner {
        private static GCUserInfoManager instance = new GCUserInfoManager();
    }

    public static GCUserInfoManager get() {
        return Inner.instance;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(gToken);
    }

    /**
     * 登出时清除
     */
    public void clear() {
        gToken = "";
        ticket = "";
        roleId = "";
        serverId = "";
        visitor = false;
        verifyState = VERIFY_STATE_PENDING;
    }

    public String getGToken() {
        return gToken;
    }

    public void setGToken(String gToken) {
        // Passing null or an empty string makes isLogin return false.
        this.gToken = gToken == null ? "" : gToken;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket == null ? "" : ticket;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId == null ? "" : roleId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId == null ? "" : serverId;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }
}
