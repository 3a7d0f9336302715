/*
 * Mutable holder for the small-amount withdrawal page parameters: ad slot, package name, two int
 * options, channel and a nested TipsBean of display texts. Both classes expose setters only and
 * declare no getters, so the values leave the object only through reflective access to the private
 * fields.
 */
package com.quaveza.gcenter.sdk.ads.bean;

/**
 * 小额提现页面参数(以JSON传给广告SDK)
 */
public class SmallAmoutWithDrawBean {

    private String adslotid;
    private String pkgname;
    /**
     * An int option; its setter enforces no range.
     */
    private int holdUnfinishedTask;
    private int unlimitedReq;
    private String channel;
    /**
     * Null until setTips is called; nothing creates a default TipsBean.
     */
    private TipsBean tips;

    public void setAdslotid(String adslotid) {
        this.adslotid = adslotid;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public void setHoldUnfinishedTask(int holdUnfinishedTask) {
        this.holdUnfinishedTask = holdUnfinishedTask;
    }

    public void setUnlimitedReq(int unlimitedReq) {
        this.unlimitedReq = unlimitedReq;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTips(TipsBean tips) {
        this.tips = tips;
    }

    /**
     * Package and display-text settings for the page tips. Its snake_case field names differ in
     * style from the outer class's camelCase ones.
     */
    public static class TipsBean {
        private String pkgname;
        private String active_name;
        private String active_name2;
        private String title_tip;
        private String play_tip;
        private String install_tip;
        private String download_tip;
        private String activeRuleContent;

        public void setPkgname(String pkgname) {
            this.pkgname = pkgname;
        }

        public void setActive_name(String active_name) {
            this.active_name = active_name;
        }

        public void setActive_name2(String active_name2) {
            this.active_name2 = active_name2;
        }

        public void setTitle_tip(String title_tip) {
            this.title_tip = title_tip;
        }

        public void setPlay_tip(String play_tip) {
            this.play_tip = play_tip;
        }

        public void setInstall_tip(String install_tip) {
            this.install_tip = install_tip;
        }

        public void setDownload_tip(String download_tip) {
            this.download_tip = download_tip;
        }

        public void setActiveRuleContent(String activeRuleContent) {
            this.activeRuleContent = activeRuleContent;
        }
    }
}
