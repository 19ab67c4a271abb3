/*
 * Holds one nullable Integer count, exposed by a getter only.
 */
package com.taltevo.rest.flow;

public class GetFlowCaseCountResponse {
    private Integer count;

    public Integer getCount() {
        return count;
    }
}
