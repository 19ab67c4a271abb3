package com.taltevo.android.oa.approval.event;

/**
 * Posted on EventBus when the to-do approval count changes: either a new absolute count, or (count null) a change by
 * changeCount, where 0 asks for a fresh count from the server.
 */
public class ApprovalUnReadCountChangeEvent {

    private Integer count;
    private int changeCount;

    public ApprovalUnReadCountChangeEvent(int changeCount) {
        this.changeCount = changeCount;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getChangeCount() {
        return changeCount;
    }
}
