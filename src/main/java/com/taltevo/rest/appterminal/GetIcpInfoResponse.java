/*
 * Holds two strings, androidIcp and icpUrl, both null until set; the class neither formats nor
 * checks either one.
 */
package com.taltevo.rest.appterminal;

public class GetIcpInfoResponse {

    private String androidIcp;

    private String icpUrl;

    public String getAndroidIcp() {
        return androidIcp;
    }

    public void setAndroidIcp(String androidIcp) {
        this.androidIcp = androidIcp;
    }

    public String getIcpUrl() {
        return icpUrl;
    }

    public void setIcpUrl(String icpUrl) {
        this.icpUrl = icpUrl;
    }
}
