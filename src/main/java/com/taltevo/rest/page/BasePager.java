/*
 * Base for paged requests: it keeps a 1-based page anchor and a page size, clamps both on read,
 * derives the row offset from them, and sets the next anchor once the total is known.
 */
package com.taltevo.rest.page;

public abstract class BasePager {

    private int pageAnchor;
    private int pageSize;
    private Integer nextAnchor;
    private long totalNum;

    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final int MAX_PAGE_SIZE = 100;


    private Integer offset;

    /**
     * Sizes outside 1..100 fall back to 20, so 0 and 150 both give 20.
     */
    public int getPageSize() {
        if (this.pageSize > 0 && pageSize <= MAX_PAGE_SIZE) {
            return pageSize;
        }
        return DEFAULT_PAGE_SIZE;
    }

    public int getPageAnchor() {
        if (pageAnchor <= 0) {
            return 1;
        }
        return pageAnchor;
    }

    public int getOffset() {
        return (this.getPageAnchor() - 1) * this.getPageSize();
    }


    /**
     * Sets nextAnchor only when rows remain past this page and never clears it; with anchor 2 and
     * size 20 the offset is 20, so a total of 45, above 40, gives next anchor 3, while a total of
     * 40 leaves it unchanged.
     */
    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
        if (totalNum > this.getOffset() + this.getPageSize()) {
            this.nextAnchor = this.getPageAnchor() + 1;
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageAnchor(int pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public Integer getNextAnchor() {
        return nextAnchor;
    }

    public void setNextAnchor(Integer nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }
}
