/*
 * Sends a ListContractsByOraganizationIdCommand to the contract API listContractsByOraganizationId
 * and has the reply parsed as the generic RestResponse class.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contract.ListContractsByOraganizationIdCommand;
import com.taltevo.rest.RestResponse;

public class ListContractsByOraganizationIdRequest extends RestRequestBase {

    public ListContractsByOraganizationIdRequest(Context context, ListContractsByOraganizationIdCommand command) {
        super(context, command);
        setApi("/contract/listContractsByOraganizationId");
        setResponseClazz(RestResponse.class);
    }
}
