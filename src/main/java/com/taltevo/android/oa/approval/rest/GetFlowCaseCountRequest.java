package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseCountRestResponse;
import com.taltevo.rest.flow.SearchFlowCaseCommand;

/**
 * Counts the flow cases of a search type (e.g. the user's to-do approvals) of a module and organization.
 */
public class GetFlowCaseCountRequest extends RestRequestBase {

    public GetFlowCaseCountRequest(Context context, SearchFlowCaseCommand cmd) {
        super(context, cmd);
        setApi("/flow/getFlowCaseCount");
        setResponseClazz(GetFlowCaseCountRestResponse.class);
    }
}
