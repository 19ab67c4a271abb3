package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

/**
 * Lists the flow cases of a search type (to-do, done, applied by the user) of a module and organization.
 */
public class SearchFlowCasesRequest extends RestRequestBase {

    public SearchFlowCasesRequest(Context context, SearchFlowCaseCommand cmd) {
        super(context, cmd);
        setApi("/flow/searchFlowCases");
        setResponseClazz(SearchFlowCasesRestResponse.class);
    }
}
