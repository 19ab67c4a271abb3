package com.taltevo.rest.user.user;

/**
 * What an SMS verification code is sent for; the server keeps each code for its operation.
 */
public enum VerificationCodeOperationType {
    ADMIN_LOGON("adminLogon"),
    FORGET_PASSWORD("forgetPassword"),
    CHANGE_PASSWORD("changePassword"),
    CANCEL_PHONE("cancelPhone");

    private final String text;

    VerificationCodeOperationType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
