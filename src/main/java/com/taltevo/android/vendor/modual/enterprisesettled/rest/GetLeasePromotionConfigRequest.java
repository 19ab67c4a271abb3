/*
 * Sends a GetLeasePromotionConfigCommand to the techpark expansion API getLeasePromotionConfig and
 * has the reply parsed as the generic RestResponse class.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.GetLeasePromotionConfigCommand;
import com.taltevo.rest.RestResponse;

public class GetLeasePromotionConfigRequest extends RestRequestBase {

    public GetLeasePromotionConfigRequest(Context context, GetLeasePromotionConfigCommand command) {
        super(context, command);
        setApi("/techpark/expansion/getLeasePromotionConfig");
        setResponseClazz(RestResponse.class);
    }
}
