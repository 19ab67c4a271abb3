/*
 * Result of a logon: the user id, a login token, a content server string and a list of access
 * points. Each value is stored as its setter receives it.
 */
package com.taltevo.rest.user;

public class LogonCommandResponse {

    private Long uid;
    private String loginToken;
    private String contentServer;
    private java.util.List<String> accessPoints;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public java.util.List<String> getAccessPoints() {
        return accessPoints;
    }

    /**
     * The list reference itself is kept, not a copy, so later changes by the caller show through
     * getAccessPoints.
     */
    public void setAccessPoints(java.util.List<String> accessPoints) {
        this.accessPoints = accessPoints;
    }
}
