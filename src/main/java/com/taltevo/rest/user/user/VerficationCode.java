/*
 * Contract for commands holding a namespace id, a verification code and a picture code, each with
 * getter and setter.
 */
package com.taltevo.rest.user.user;

public interface VerficationCode {

    public Integer getNamespaceId();

    public void setNamespaceId(Integer namespaceId);

    public String getVerificationCode();

    public void setVerificationCode(String verificationCode);

    public String getPictureCode();

    public void setPictureCode(String pictureCode);


}
