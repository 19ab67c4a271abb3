/*
 * Extends RestResponseBase with a ListNewsResponse that can be set, so the items are reached
 * through getResponse().getNewsList().
 */
package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

public class ListNewsRestResponse extends RestResponseBase {

    private ListNewsResponse response;

    public ListNewsResponse getResponse() {
        return response;
    }

    public void setResponse(ListNewsResponse response) {
        this.response = response;
    }
}
