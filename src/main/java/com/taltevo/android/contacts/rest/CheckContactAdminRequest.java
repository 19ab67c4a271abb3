/*
 * Sets the endpoint path and the response class, so the reply is parsed as
 * UserCheckContactAdminRestResponse; the caller still sets the callback and submits the request.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;

/**
 * Asks whether the user administers the contacts of the command's organization.
 */
public class CheckContactAdminRequest extends RestRequestBase {

    public CheckContactAdminRequest(Context context, CheckContactAdminCommand cmd) {
        super(context, cmd);
        setApi("/ui/user/checkContactAdmin");
        setResponseClazz(UserCheckContactAdminRestResponse.class);
    }
}
