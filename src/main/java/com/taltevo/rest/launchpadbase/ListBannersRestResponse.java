/*
 * Extends RestResponseBase with a ListBannersResponse that can be set, so the banners are reached
 * through getResponse().getDtos().
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

public class ListBannersRestResponse extends RestResponseBase {

    private ListBannersResponse response;

    public ListBannersResponse getResponse() {
        return response;
    }

    public void setResponse(ListBannersResponse response) {
        this.response = response;
    }
}
