/*
 * Paged request for listing user keys from an admin view. It holds an anchor-based pageAnchor and
 * a pageSize, plus a Byte rightRemote filter whose codes are not defined here. All three are boxed
 * and may be null.
 */
package com.taltevo.rest.aclink;

public class ListAdminAesUserKeyCommand {
    private Long pageAnchor;
    private Integer pageSize;
    private Byte rightRemote;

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

    public Byte getRightRemote() {
        return rightRemote;
    }

    public void setRightRemote(Byte rightRemote) {
        this.rightRemote = rightRemote;
    }
}
