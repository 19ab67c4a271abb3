/*
 * Takes only a Context and sends an empty Object as the command; after the base handling the typed
 * reply's response goes into AddressCache.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListUserAddressesRestResponse;

/**
 * Lists the logged-on user's families and companies and replaces the address cache with them.
 */
public class ListUserAddressesRequest extends RestRequestBase {

    public ListUserAddressesRequest(Context context) {
        super(context, new Object());
        setApi("/user/listUserAddresses");
        setResponseClazz(ListUserAddressesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The cast relies on the response class set in the constructor.
        ListUserAddressesRestResponse response = (ListUserAddressesRestResponse) getRestResponse();
        // A null response leaves the cached addresses as they were.
        if (response.getResponse() != null) {
            AddressCache.update(getContext(), response.getResponse());
        }
    }
}
