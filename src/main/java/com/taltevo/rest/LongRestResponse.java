/*
 * Reply envelope whose response is a single Long, which is null when the reply has none.
 */
package com.taltevo.rest;

public class LongRestResponse extends RestResponseBase {

    private Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
