/*
 * Reply envelope with an untyped response, read through getResponseObject and setResponseObject
 * rather than getResponse.
 */
package com.taltevo.rest;

public class RestResponse extends RestResponseBase {

    private Object response;

    public Object getResponseObject() {
        return response;
    }

    public void setResponseObject(Object response) {
        this.response = response;
    }
}
