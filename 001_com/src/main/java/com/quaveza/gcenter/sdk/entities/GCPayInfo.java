/*
 * Mutable payment request from the game, holding an integer amount, the player's open id and a
 * notice URL, each with a plain getter and setter; amount is 0 and the strings null until set.
 */
package com.quaveza.gcenter.sdk.entities;

/**
 * 游戏发起支付的参数
 */
public class GCPayInfo {

    private int amount;
    private String openId;
    private String noticeUrl;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
