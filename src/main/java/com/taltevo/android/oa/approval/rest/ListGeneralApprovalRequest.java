package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.ListGeneralApprovalCommand;
import com.taltevo.rest.general_approval.ListGeneralApprovalRestResponse;

/**
 * Lists the approval forms an owner (organization) offers in a module, of a status.
 */
public class ListGeneralApprovalRequest extends RestRequestBase {

    public ListGeneralApprovalRequest(Context context, ListGeneralApprovalCommand cmd) {
        super(context, cmd);
        setApi("/general_approval/listGeneralApproval");
        setResponseClazz(ListGeneralApprovalRestResponse.class);
    }
}
