/*
 * Sends a ListLeaseIssuerApartmentsCommand to the techpark expansion API listLeaseIssuerApartments
 * and has the reply parsed as the generic RestResponse class.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerApartmentsCommand;
import com.taltevo.rest.RestResponse;

public class ListLeaseIssuerApartmentsRequest extends RestRequestBase {

    public ListLeaseIssuerApartmentsRequest(Context context, ListLeaseIssuerApartmentsCommand command) {
        super(context, command);
        setApi("/techpark/expansion/listLeaseIssuerApartments");
        setResponseClazz(RestResponse.class);
    }
}
