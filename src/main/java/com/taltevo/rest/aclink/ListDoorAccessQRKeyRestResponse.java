/*
 * Envelope carrying ListDoorAccessQRKeyResponse as the response payload of a RestResponseBase
 * subclass.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessQRKeyRestResponse extends RestResponseBase {
    private ListDoorAccessQRKeyResponse response;

    public ListDoorAccessQRKeyResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessQRKeyResponse response) {
        this.response = response;
    }
}
