package com.taltevo.android.oa.workreport.event;

/**
 * Posted on EventBus with the current unread (to-do) count shown on the OA badge.
 */
public class WorkReportUpdateUnReadCountEvent {

    private int count;

    public WorkReportUpdateUnReadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
