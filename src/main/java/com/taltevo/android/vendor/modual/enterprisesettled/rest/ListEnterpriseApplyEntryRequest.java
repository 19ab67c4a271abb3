/*
 * Sends a ListEnterpriseApplyEntryCommand to the techpark expansion API listApplyEntries and has
 * the reply parsed as the generic RestResponse class.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryCommand;
import com.taltevo.rest.RestResponse;

public class ListEnterpriseApplyEntryRequest extends RestRequestBase {

    public ListEnterpriseApplyEntryRequest(Context context, ListEnterpriseApplyEntryCommand command) {
        super(context, command);
        setApi("/techpark/expansion/listApplyEntries");
        setResponseClazz(RestResponse.class);
    }
}
