/*
 * Request for one page of a post's comments, given by post id, page number and page size. Each is
 * a wrapper type that stays null until it is set.
 */
package com.taltevo.customsp.rest.forum.dto;

public class ListCommentDTO {

    private Long postId;

    private Integer pageNo;

    private Integer pageSize;

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
