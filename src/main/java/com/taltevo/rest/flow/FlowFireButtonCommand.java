/*
 * A request to fire a button on a flow case. It carries the case id and button id, a step count,
 * free-text content and a target time, all nullable.
 */
package com.taltevo.rest.flow;

public class FlowFireButtonCommand {

    private Long flowCaseId;

    private Long buttonId;

    /**
     * stepCount is a boxed Long, so it is null until set, not 0.
     */
    private Long stepCount;

    private String content;

    /**
     * targetTime is a raw Long, and this class fixes no unit or epoch for it.
     */
    private Long targetTime;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getButtonId() {
        return buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(Long targetTime) {
        this.targetTime = targetTime;
    }
}
