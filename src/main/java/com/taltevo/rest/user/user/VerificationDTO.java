/*
 * Tells a client which codes a verification step needs: one flag for the phone code and one for
 * the picture code, each 0 or 1.
 */
package com.taltevo.rest.user.user;

/**
 * Both flags start at 0, so an instance left unset asks for neither code.
 */
public class VerificationDTO {

    /**
     * mobileVerifyType 0:手机号不需要输入验证码 1:需要
     */
    private byte mobileVerifyType = 0;

    /**
     * pictureVerifyType 0:不需要输入图形验证码 1:需要
     */
    private byte pictureVerifyType = 0;

    public byte getMobileVerifyType() {
        return mobileVerifyType;
    }

    public void setMobileVerifyType(byte mobileVerifyType) {
        this.mobileVerifyType = mobileVerifyType;
    }

    public byte getPictureVerifyType() {
        return pictureVerifyType;
    }

    public void setPictureVerifyType(byte pictureVerifyType) {
        this.pictureVerifyType = pictureVerifyType;
    }
}
