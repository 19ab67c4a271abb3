/*
 * Holds five nullable values, namespace id, code, appId, device identifier and pusherIdentify,
 * behind plain accessors. It extends no base class, yet shares the deviceIdentifier and
 * pusherIdentify names with VerificationCodeForAppLogonCommand.
 */
package com.taltevo.rest.user.user;

public class WxAuthCallBackCommand {

    private Integer namespaceId;
    /**
     * Same field name as the code of AppBindWxAccountCommand; both classes pair a code with an
     * appId.
     */
    private String code;
    private String appId;
    private String deviceIdentifier;
    private String pusherIdentify;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public String getPusherIdentify() {
        return pusherIdentify;
    }

    public void setPusherIdentify(String pusherIdentify) {
        this.pusherIdentify = pusherIdentify;
    }
}
