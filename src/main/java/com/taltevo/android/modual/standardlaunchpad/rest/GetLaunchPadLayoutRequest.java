/*
 * Binds a GetLaunchPadLayoutCommand to the getLayout endpoint and names the response class that
 * the base request parses the reply into.
 */
package com.taltevo.android.modual.standardlaunchpad.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/** Fetches the layout of a launchpad for its context. */
public class GetLaunchPadLayoutRequest extends RestRequestBase {

    public GetLaunchPadLayoutRequest(Context context, GetLaunchPadLayoutCommand command) {
        super(context, command);
        setApi("/launchpadbase/getLayout");
        setResponseClazz(GetLaunchPadLayoutRestResponse.class);
    }
}
