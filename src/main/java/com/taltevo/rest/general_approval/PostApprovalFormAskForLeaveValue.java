/*
 * The value of a leave request in an approval form: the id and name of the rest type, plus start
 * and end times, all settable.
 */
package com.taltevo.rest.general_approval;

public class PostApprovalFormAskForLeaveValue {
    private Long restId;
    private String restName;
    /**
     * The start and end times are plain strings, so this class enforces no format and no
     * end-after-start order.
     */
    private String startTime;
    private String endTime;

    public Long getRestId() {
        return restId;
    }

    public void setRestId(Long restId) {
        this.restId = restId;
    }

    public String getRestName() {
        return restName;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
