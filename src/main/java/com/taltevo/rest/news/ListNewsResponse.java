/*
 * A page of BriefNewsDTO items, plus a Long anchor for the next page. Both fields can be set and
 * may be null.
 */
package com.taltevo.rest.news;

import java.util.List;

public class ListNewsResponse {

    private Long nextPageAnchor;

    private List<BriefNewsDTO> newsList;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<BriefNewsDTO> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<BriefNewsDTO> newsList) {
        this.newsList = newsList;
    }
}
