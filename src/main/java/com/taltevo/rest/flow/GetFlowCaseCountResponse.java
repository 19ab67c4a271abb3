package com.taltevo.rest.flow;

public class GetFlowCaseCountResponse {
    private Integer count;

    public GetFlowCaseCountResponse(Integer count) {
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }
}
