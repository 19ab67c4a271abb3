/*
 * News flash settings: a news category id and a news size count, both nullable and settable.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/** Instance config of a news-flash item group. */
public class NewsFlash {

    private Long categoryId;

    /**
     * A boxed Integer, so an unset size is null, not 0.
     */
    private Integer newsSize;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getNewsSize() {
        return newsSize;
    }

    public void setNewsSize(Integer newsSize) {
        this.newsSize = newsSize;
    }
}
