/*
 * Sets up a request to the listApprovalCategories endpoint whose reply is read as a
 * PunchListApprovalCategoriesRestResponse; the constructor does all the setup.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchListApprovalCategoriesRestResponse;

/**
 * Lists the attendance approval categories (the kinds of leave).
 */
public class ListApprovalCategoriesRequest extends RestRequestBase {

    public ListApprovalCategoriesRequest(Context context) {
        super(context);
        setApi("/techpark/punch/listApprovalCategories");
        setResponseClazz(PunchListApprovalCategoriesRestResponse.class);
    }
}
