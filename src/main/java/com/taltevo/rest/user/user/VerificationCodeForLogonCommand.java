/*
 * Logon request holding namespace, module, phone with region code, an entered verification code, a
 * wxcode and a logon scene type. Because it extends RsaBaseCommand, it also carries the encryption
 * algorithm name. Its namespace accessors fulfil the RsaBaseEnable contract that the base class
 * leaves open.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class VerificationCodeForLogonCommand  extends RsaBaseCommand {


    /**
     * Backs getNamespaceId and setNamespaceId, which every concrete RsaBaseCommand subclass must
     * provide.
     */
    private Integer namespaceId;

    private Long moduleId;

    private String phone;

    private String verificationCode;

    /**
     * Kept apart from phone; nothing here checks that the two match.
     */
    private Integer regionCode;

    /**
     * 获取手机号所需wxcode
     */
    private String wxcode;

    /**
     * 登陆场景 PASSWORD_LOGON：密码登陆， ALPHA_LOGON： 口令登陆，  directLogOn   免登录
     */
    private String logonSceneType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public String getWxcode() {
        return wxcode;
    }

    public void setWxcode(String wxcode) {
        this.wxcode = wxcode;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getLogonSceneType() {
        return logonSceneType;
    }

    public void setLogonSceneType(String logonSceneType) {
        this.logonSceneType = logonSceneType;
    }

    /**
     * Same delegation to StringHelper.toJsonString as the inherited toString, passing this
     * instance.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
