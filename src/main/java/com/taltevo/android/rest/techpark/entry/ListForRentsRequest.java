/*
 * Sends a ListBuildingForRentCommand to the tech-park expansion endpoint for buildings for rent,
 * typing the reply as ListBuildingForRentRestResponse; no cache is touched, so callers read the
 * reply themselves.
 */
package com.taltevo.android.rest.techpark.entry;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentCommand;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentRestResponse;

public class ListForRentsRequest extends RestRequestBase {

    public ListForRentsRequest(Context context, ListBuildingForRentCommand command) {
        super(context, command);
        setApi("/techpark/expansion/listBuildingForRent");
        setResponseClazz(ListBuildingForRentRestResponse.class);
    }
}
