/*
 * Request for a page of news under one scene, carrying a scene token, a category id, a page anchor
 * and a page size.
 */
package com.taltevo.rest.ui.news;

public class ListNewsBySceneCommand {

    private Long pageAnchor;

    /**
     * pageSize is boxed, so an unset size reads as null, not zero. Unboxing it to int without a
     * null check would throw NullPointerException.
     */
    private Integer pageSize;

    private Long categoryId;

    private String sceneToken;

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

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
