/*
 * Reply of the layout fetch: the base response fields plus the parsed LaunchPadLayout carried in
 * its response field.
 */
package com.taltevo.android.modual.standardlaunchpad.rest;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadLayout;
import com.taltevo.rest.RestResponseBase;

public class GetLaunchPadLayoutRestResponse extends RestResponseBase {

    private LaunchPadLayout response;

    public LaunchPadLayout getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayout response) {
        this.response = response;
    }
}
