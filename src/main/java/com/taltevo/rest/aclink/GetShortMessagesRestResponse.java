/*
 * Envelope that carries GetShortMessagesResponse in its response field, on top of
 * RestResponseBase.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetShortMessagesRestResponse extends RestResponseBase {
    private GetShortMessagesResponse response;

    public GetShortMessagesResponse getResponse() {
        return response;
    }

    public void setResponse(GetShortMessagesResponse response) {
        this.response = response;
    }
}
