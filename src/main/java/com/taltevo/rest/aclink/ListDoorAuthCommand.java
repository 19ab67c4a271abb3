/*
 * Paged request for door authorizations with only an anchor and a page size; both are boxed and
 * may be null.
 */
package com.taltevo.rest.aclink;

public class ListDoorAuthCommand {
    private Long pageAnchor;
    private Integer pageSize;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
