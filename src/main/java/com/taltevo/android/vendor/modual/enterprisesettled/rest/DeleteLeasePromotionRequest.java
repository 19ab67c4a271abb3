/*
 * Sends a DeleteLeasePromotionCommand to the techpark expansion API deleteLeasePromotion. The
 * constructor sets only the API path and no response class of its own.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.DeleteLeasePromotionCommand;

public class DeleteLeasePromotionRequest extends RestRequestBase {

    public DeleteLeasePromotionRequest(Context context, DeleteLeasePromotionCommand command) {
        super(context, command);
        setApi("/techpark/expansion/deleteLeasePromotion");
    }
}
