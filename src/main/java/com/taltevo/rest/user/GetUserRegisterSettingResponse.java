package com.taltevo.rest.user;

/**
 * Password rule of the namespace: the regex a new password must match and the notice that explains it.
 */
public class GetUserRegisterSettingResponse {

    private String passwordRegex;
    private String passwordNoticeMsg;

    public String getPasswordRegex() {
        return passwordRegex;
    }

    public void setPasswordRegex(String passwordRegex) {
        this.passwordRegex = passwordRegex;
    }

    public String getPasswordNoticeMsg() {
        return passwordNoticeMsg;
    }

    public void setPasswordNoticeMsg(String passwordNoticeMsg) {
        this.passwordNoticeMsg = passwordNoticeMsg;
    }
}
