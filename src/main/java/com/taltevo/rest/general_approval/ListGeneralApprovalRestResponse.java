/*
 * Extends RestResponseBase with a list of GeneralApprovalDTO entries that only getResponse reads.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListGeneralApprovalRestResponse extends RestResponseBase {
    private List<GeneralApprovalDTO> response;

    public List<GeneralApprovalDTO> getResponse() {
        return response;
    }
}
