package com.taltevo.rest.version;

/** Where the newest package of a realm is downloaded from; its file name carries the version. */
public class VersionUrlResponse {

    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
