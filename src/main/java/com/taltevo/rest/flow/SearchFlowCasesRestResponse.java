/*
 * Extends RestResponseBase with a list of FlowCaseDTO summaries, exposed through a getter only.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class SearchFlowCasesRestResponse extends RestResponseBase {
    private List<FlowCaseDTO> response;

    public List<FlowCaseDTO> getResponse() {
        return response;
    }
}
