/*
 * Wraps the sign-record page in the response envelope inherited from RestResponseBase, with the
 * page held in the response property.
 */
package com.taltevo.rest.service_custom_protocol;

import com.taltevo.rest.RestResponseBase;

public class WorkBenchListProtocolSignRecordRestResponse extends RestResponseBase {

    private ListProtocolSignRecordFromWorkBenchResponse response;

    public ListProtocolSignRecordFromWorkBenchResponse getResponse() {
        return response;
    }

    public void setResponse(ListProtocolSignRecordFromWorkBenchResponse response) {
        this.response = response;
    }
}
