/*
 * Envelope whose payload is a bare list of DoorMessage items, each pairing a door id with a
 * message body.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class QueryMessagesRestResponse extends RestResponseBase {
    private List<DoorMessage> response;

    public List<DoorMessage> getResponse() {
        return response;
    }

    public void setResponse(List<DoorMessage> response) {
        this.response = response;
    }
}
