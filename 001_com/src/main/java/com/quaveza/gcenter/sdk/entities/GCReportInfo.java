/*
 * Role information the game reports: thirteen string fields filled through a chained Builder, of
 * which only info type, role id, role level and server id have getters.
 */
package com.quaveza.gcenter.sdk.entities;

/**
 * 游戏上报的角色信息
 */
public class GCReportInfo {

    /**
     * Kind of report being made; the class does not restrict its values.
     */
    private String infoType;
    private String openId;
    private String roleID;
    private String roleName;
    /**
     * Levels and times are kept as strings, so no numeric format or range is checked.
     */
    private String roleLevel;
    private String vipLevel;
    private String sectID;
    private String sectName;
    private String serverID;
    private String serverName;
    private String roleLevelUpTime;
    private String roleCreateTime;
    /**
     * Free-form extra data with no structure imposed here.
     */
    private String extension;

    public String getInfoType() {
        return infoType;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServerID() {
        return serverID;
    }

    /**
     * Builder with one chained setter per field; any field left unset stays null.
     */
    public static class Builder {
        /**
         * Every setter writes straight into this single instance, and build returns it without
         * copying, so changes made through the builder after build also change the built info.
         */
        private final GCReportInfo info = new GCReportInfo();

        public Builder setInfoType(String infoType) {
            info.infoType = infoType;
            return this;
        }

        public Builder setOpenId(String openId) {
            info.openId = openId;
            return this;
        }

        public Builder setRoleID(String roleID) {
            info.roleID = roleID;
            return this;
        }

        public Builder setRoleName(String roleName) {
            info.roleName = roleName;
            return this;
        }

        public Builder setRoleLevel(String roleLevel) {
            info.roleLevel = roleLevel;
            return this;
        }

        public Builder setVipLevel(String vipLevel) {
            info.vipLevel = vipLevel;
            return this;
        }

        public Builder setSectID(String sectID) {
            info.sectID = sectID;
            return this;
        }

        public Builder setSectName(String sectName) {
            info.sectName = sectName;
            return this;
        }

        public Builder setServerID(String serverID) {
            info.serverID = serverID;
            return this;
        }

        public Builder setServerName(String serverName) {
            info.serverName = serverName;
            return this;
        }

        public Builder setRoleLevelUpTime(String roleLevelUpTime) {
            info.roleLevelUpTime = roleLevelUpTime;
            return this;
        }

        public Builder setRoleCreateTime(String roleCreateTime) {
            info.roleCreateTime = roleCreateTime;
            return this;
        }

        public Builder setExtension(String extension) {
            info.extension = extension;
            return this;
        }

        /**
         * Calling build twice yields the same object, not two separate reports.
         */
        public GCReportInfo build() {
            return info;
        }
    }
}
