package com.taltevo.android.volley.vendor.response;

import com.taltevo.rest.RestResponseBase;

/** The content server's answer to an upload: the stored file's uri and its URL. */
public class UploadRestResponse extends RestResponseBase {

    private UploadResponse response;

    public UploadResponse getResponse() {
        return response;
    }

    public static class UploadResponse {

        private String uri;

        private String url;

        public String getUri() {
            return uri;
        }

        public String getUrl() {
            return url;
        }
    }
}
