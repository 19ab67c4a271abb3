/*
 * Sends a GetLeaseProjectByIdCommand to the techpark expansion API getLeaseProjectById. The reply
 * is parsed as GetLeaseProjectByIdRestResponse, as set through setResponseClazz.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.GetLeaseProjectByIdCommand;
import com.taltevo.rest.techpark.expansion.GetLeaseProjectByIdRestResponse;

public class GetLeaseProjectByIdRequest extends RestRequestBase {

    public GetLeaseProjectByIdRequest(Context context, GetLeaseProjectByIdCommand command) {
        super(context, command);
        setApi("/techpark/expansion/getLeaseProjectById");
        setResponseClazz(GetLeaseProjectByIdRestResponse.class);
    }
}
