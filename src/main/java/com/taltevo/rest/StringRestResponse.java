/*
 * Reply envelope whose response is a plain string, which is null when the reply has none.
 */
package com.taltevo.rest;

public class StringRestResponse extends RestResponseBase {

    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
