/*
 * Sends a ListLeaseBuildingsCommand to the techpark expansion API listLeaseBuildings. The reply is
 * parsed as ListLeaseBuildingsRestResponse, the type whose buildings BuildingActivity lists by
 * name.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListLeaseBuildingsCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseBuildingsRestResponse;

public class ListLeaseBuildingsRequest extends RestRequestBase {

    public ListLeaseBuildingsRequest(Context context, ListLeaseBuildingsCommand command) {
        super(context, command);
        setApi("/techpark/expansion/listLeaseBuildings");
        setResponseClazz(ListLeaseBuildingsRestResponse.class);
    }
}
