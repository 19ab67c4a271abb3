/*
 * Sends a ListRegionCommand to the region service's listChildren endpoint; it shares command and
 * reply types with ListRequest and differs only in endpoint.
 */
package com.taltevo.android.rest.region;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.ListRegionRestResponse;

public class ListChildRequest extends RestRequestBase {

    public ListChildRequest(Context context, ListRegionCommand command) {
        super(context, command);
        setApi("/region/listChildren");
        setResponseClazz(ListRegionRestResponse.class);
    }
}
