/*
 * Adds a ListApprovalCategoriesResponse payload from the admin package to RestResponseBase. With
 * only a getter, this class's API can read the field but not set it.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.admin.ListApprovalCategoriesResponse;

public class PunchListApprovalCategoriesRestResponse extends RestResponseBase {
    private ListApprovalCategoriesResponse response;

    public ListApprovalCategoriesResponse getResponse() {
        return response;
    }
}
