/*
 * Sends a ListLeaseIssuerBuildingsCommand to the techpark expansion API listLeaseIssuerBuildings.
 * Despite the different command, the reply is parsed as ListLeaseBuildingsRestResponse, the same
 * type ListLeaseBuildingsRequest uses.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerBuildingsCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseBuildingsRestResponse;

public class ListLeaseIssuerBuildingsRequest extends RestRequestBase {

    public ListLeaseIssuerBuildingsRequest(Context context, ListLeaseIssuerBuildingsCommand command) {
        super(context, command);
        setApi("/techpark/expansion/listLeaseIssuerBuildings");
        setResponseClazz(ListLeaseBuildingsRestResponse.class);
    }
}
