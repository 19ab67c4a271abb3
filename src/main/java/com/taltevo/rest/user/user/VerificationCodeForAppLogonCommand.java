/*
 * Adds a password, a device identifier and a pusherIdentify string to the fields inherited from
 * VerificationCodeForLogonCommand; all three are nullable Strings with plain accessors.
 */
package com.taltevo.rest.user.user;

/**
 * Logon by SMS code from the app, optionally with the password as well.
 */
public class VerificationCodeForAppLogonCommand extends VerificationCodeForLogonCommand {

    /**
     * Spelled passWord with a capital W, so its property name differs from the password of
     * LogonCommand.
     */
    private String passWord;
    private String deviceIdentifier;
    private String pusherIdentify;

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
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
