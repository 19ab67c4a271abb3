/*
 * Sends an UpdateApplyEntryStatusCommand to the techpark expansion API updateApplyEntryStatus. The
 * constructor sets only the API path and no response class of its own.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.UpdateApplyEntryStatusCommand;

public class UpdateApplyEntryStatusRequest extends RestRequestBase {

    public UpdateApplyEntryStatusRequest(Context context, UpdateApplyEntryStatusCommand command) {
        super(context, command);
        setApi("/techpark/expansion/updateApplyEntryStatus");
    }
}
