/*
 * Sends the caller's ListOwningFamilyMembersCommand to the family service's owning-members
 * endpoint and types the reply as ListOwningFamilyMembersRestResponse; nothing is cached, so the
 * caller reads the members from the response.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;

public class ListOwningFamilyMembersRequest extends RestRequestBase {

    public ListOwningFamilyMembersRequest(Context context, ListOwningFamilyMembersCommand command) {
        super(context, command);
        setApi("/family/listOwningFamilyMembers");
        setResponseClazz(ListOwningFamilyMembersRestResponse.class);
    }
}
