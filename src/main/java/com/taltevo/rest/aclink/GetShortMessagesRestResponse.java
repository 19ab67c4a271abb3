package com.taltevo.rest.aclink;

public class GetShortMessagesRestResponse {
    private GetShortMessagesResponse response;

    public GetShortMessagesResponse getResponse() {
        return response;
    }

    public void setResponse(GetShortMessagesResponse response) {
        this.response = response;
    }
}
