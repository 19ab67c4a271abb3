/*
 * Sends a CheckIsLeaseIssuerCommand to the techpark expansion API checkIsLeaseIssuer and has the
 * reply parsed as the generic RestResponse class.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.CheckIsLeaseIssuerCommand;
import com.taltevo.rest.RestResponse;

public class CheckIsLeaseIssuerRequest extends RestRequestBase {

    public CheckIsLeaseIssuerRequest(Context context, CheckIsLeaseIssuerCommand command) {
        super(context, command);
        setApi("/techpark/expansion/checkIsLeaseIssuer");
        setResponseClazz(RestResponse.class);
    }
}
