/*
 * Sends a ListLeaseProjectsCommand to the techpark expansion API listLeaseProjects. The reply is
 * parsed as ListLeaseProjectsRestResponse, the type EnterpriseSettledBaseActivity reads project
 * names from.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListLeaseProjectsCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseProjectsRestResponse;

public class ListLeaseProjectsRequest extends RestRequestBase {

    public ListLeaseProjectsRequest(Context context, ListLeaseProjectsCommand command) {
        super(context, command);
        setApi("/techpark/expansion/listLeaseProjects");
        setResponseClazz(ListLeaseProjectsRestResponse.class);
    }
}
